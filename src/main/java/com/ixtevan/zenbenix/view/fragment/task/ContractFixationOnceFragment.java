/*
 * Collects a one-time contract's name, amount, requirements and date, and keeps the host
 * activity's Next control in step with them. The three text fields and the date picker each call
 * setNextText, which copies all four values into fields. Next is enabled only when none of them is
 * empty. postRxBus then publishes those copied values as a sticky OnceEvent and clears the other
 * contract types' sticky events.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.task.ContractFixationActivity;

/**
 * 类描述：一次性
 */
public class ContractFixationOnceFragment extends Fragment implements TextWatcher {
  @BindView(R.id.et_money)
  EditText etMoney;
  @BindView(R.id.tv_day)
  TextView tvDay;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_require)
  EditText etRequire;
  /**
   * Cached in initView and used by every later call to setNextText.
   */
  private ContractFixationActivity protocolContractActivity;
  /**
   * These four hold the text as last read by setNextText, not a live view of the fields.
   */
  private String mName;
  private String mMoney;
  private String mRequire;
  private String mDay;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LayoutInflater mInflater = getLayoutInflater(savedInstanceState);
    View view = mInflater.inflate(R.layout.fragment_contract_once, null);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  public void initView() {
    protocolContractActivity = (ContractFixationActivity) getActivity();
    // The listeners are attached before the name is prefilled, so setText runs setNextText once
    // and reports the starting state to the activity.
    etName.addTextChangedListener(this);
    etMoney.addTextChangedListener(this);
    etRequire.addTextChangedListener(this);
    etName.setText(protocolContractActivity.JobName);
  }

  /**
   * Sends the values from the last setNextText run, so it depends on that method having run at
   * least once. Removing the Stage and Hourly sticky events leaves the once event as the only
   * contract type held on the bus.
   */
  public void postRxBus() {
    RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire, mDay, 1));
    RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
    RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
  }

  private void setNextText(){
    mName = etName.getText().toString();
    mMoney = etMoney.getText().toString();
    mRequire = etRequire.getText().toString();
    mDay = tvDay.getText().toString();
    // All four must be non-empty. A field holding only spaces still counts as filled.
    if (!TextUtils.isEmpty(mName)&&!TextUtils.isEmpty(mMoney)&&!TextUtils.isEmpty(mRequire)&&!TextUtils.isEmpty(mDay)){
      protocolContractActivity.setNextText(true);

    }else{
      protocolContractActivity.setNextText(false);

    }
  }



  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Runs on every edit to the name, amount or requirements field, because each of them registered
   * this fragment as its watcher.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    setNextText();
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @OnClick({ R.id.tv_day })
  public void onClick(View v) {
    // The picker opens at the current time. tvDay has no text watcher, so the callback calls
    // setNextText itself after writing the year-month-day text.
    WheelUtil.showTimeSelect(getActivity(), v,System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
      @Override
      public void onTimeSelect(String year, String month, String day) {
        tvDay.setText(year + "-" + month + "-" + day);
        setNextText();
      }
    });

  }
}

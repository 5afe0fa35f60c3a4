/*
 * Collects a one-off fixed-price contract form: name, amount, requirements and a due date picked
 * from a wheel dialog. Each text change and each date pick re-reads all four fields and tells the
 * host ContractFixationActivity whether its next action may be enabled. postRxBus publishes the
 * entered values as a sticky OnceEvent on RxBus and drops any sticky StageEvent or HourlyEvent, so
 * only this form's data stays on the bus.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.task.ContractFixationActivity;

public class ContractFixationOnceFragment extends Fragment implements TextWatcher{
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_require)
    EditText etRequire;
    private ContractFixationActivity protocolContractActivity;

    private String mDay;
    private String mName;
    private String mMoney;
    private String mRequire;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_once, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }


    public void initView() {
        // The host must be set before the listeners fire, because setText on the name below
        // triggers onTextChanged, which calls setNextText and uses protocolContractActivity.
        protocolContractActivity = (ContractFixationActivity) getActivity();
        etName.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        etName.setText(protocolContractActivity.JobName);
    }

    public void postRxBus() {
        // The values sent are those captured by the last setNextText call; they are not read
        // afresh here.
        RxBus.getDefault().postSticky(new ContractBean.OnceEvent(mName, mMoney, mRequire, mDay,1));
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    private void setNextText(){
        mName = etName.getText().toString();
        mMoney = etMoney.getText().toString();
        mRequire = etRequire.getText().toString();
        mDay = tvDay.getText().toString();
        // Enabled only when all four fields are non-empty; for example, a filled name, amount and
        // requirement with no date picked keeps it disabled.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mMoney) && !TextUtils.isEmpty(mRequire) && !TextUtils.isEmpty(mDay)) {
            protocolContractActivity.setNextText(true);
        }else{
            protocolContractActivity.setNextText(false);
        }
    }
    @OnClick(R.id.ll_once_day)
    public void onClick(final View view ) {
        // The picker starts at the current time; the chosen date is shown as year-month-day and
        // the form is then re-checked.
        WheelUtil.showTimeSelect(getActivity(), view, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year,String month,String day) {
                tvDay.setText(year+"-"+month+"-"+day);
                setNextText();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

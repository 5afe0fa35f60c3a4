/*
 * Collects an hourly-style contract form and keeps the host activity's next button in step with
 * whether every field is filled. Each edit in the four text boxes, and each date picked from the
 * wheel, copies all five form values into fields and reports to the activity whether none is
 * empty. The activity picks the billing unit through the three view setters and the two flags
 * through setHourlyTime. postRxBus then publishes the cached values as a sticky hourly event.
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
import com.ixtevan.zenbenix.view.activity.task.ContractHourlyActivity;

public class ContractSendHourlyKeepFragment extends Fragment implements TextWatcher {
    @BindView(R.id.edt_contract_name)
    EditText edtContractName;
    @BindView(R.id.edt_contract_money)
    EditText edtContractMoney;
    @BindView(R.id.text_contract_money_type)
    TextView textContractMoneyType;
    @BindView(R.id.text_start_day)
    TextView textStartDay;
    @BindView(R.id.edt_work_duration)
    EditText edtWorkDuration;
    @BindView(R.id.text_work_duration_type)
    TextView textWorkDurationType;
    @BindView(R.id.text_work_duration_title)
    TextView textWorkDurationTitle;
    @BindView(R.id.edt_woek_content)
    EditText edtWoekContent;

    /**
     * initView casts the host to this type, so the fragment only works inside
     * ContractHourlyActivity; any other host throws ClassCastException.
     */
    private ContractHourlyActivity protocolContractActivity;
    private CharSequence mDurationTitle;

    private String mContractName;//合同名称
    private String mContractMoney;//合同金额
    private String mWoekContent;//工作内容
    private String mStartDay;//起始
    private String mWorkDuration;//工作时长

    /**
     * Stays null until one of the three view setters runs, and postRxBus sends whatever it holds.
     */
    private String hourlyState;
    private boolean hourlyTime;
    private boolean hourlyElse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_keep, null);

        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this, mView);

        initView();
        return mView;
    }

    public void initView() {
        protocolContractActivity = (ContractHourlyActivity) getActivity();
        // Captured before setHourlyView can overwrite the title, so the week and month views can
        // put it back.
        mDurationTitle = textWorkDurationTitle.getText();
        edtContractName.addTextChangedListener(this);
        edtContractMoney.addTextChangedListener(this);
        edtWorkDuration.addTextChangedListener(this);
        edtWoekContent.addTextChangedListener(this);
        // The listeners are already attached, so this prefill triggers setNextText at once and the
        // button state reflects the prefilled name.
        edtContractName.setText(protocolContractActivity.JobName);
    }

    /**
     * Only the hourly view changes the duration title; week and month restore the layout's title.
     */
    public void setHourlyView() {
        textContractMoneyType.setText("元/时");
        textWorkDurationType.setText("小时/周");
        textWorkDurationTitle.setText("工作上限");
        hourlyState = "hour";
    }

    public void setWeekView() {
        textContractMoneyType.setText("元/周");
        textWorkDurationType.setText("周");
        textWorkDurationTitle.setText(mDurationTitle);
        hourlyState = "week";
    }

    public void setMonthView() {
        textContractMoneyType.setText("元/月");
        textWorkDurationType.setText("月");
        textWorkDurationTitle.setText(mDurationTitle);
        hourlyState = "month";
    }

    /**
     * Both flags are only stored here and forwarded unchanged by postRxBus.
     */
    public void setHourlyTime(boolean hourlyTime, boolean hourlyElse) {
        this.hourlyTime = hourlyTime;
        this.hourlyElse = hourlyElse;
    }

    public void postRxBus() {
        // Sends the values cached by the last setNextText call, not a fresh read of the views.
        RxBus.getDefault().postSticky(new ContractBean.HourlyEvent(mContractName, mContractMoney, mWoekContent, mStartDay, mWorkDuration, hourlyState, hourlyTime, hourlyElse));
        // Clearing the other two contract events leaves the hourly one as the only sticky contract
        // event.
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
    }

    /**
     * Example: with name and amount typed but start day still blank, the start-day check fails and
     * the activity receives false.
     */
    private void setNextText() {
        mContractName = edtContractName.getText().toString();
        mContractMoney = edtContractMoney.getText().toString();
        mWoekContent = edtWoekContent.getText().toString();
        mStartDay = textStartDay.getText().toString();
        mWorkDuration = edtWorkDuration.getText().toString();
        if (!TextUtils.isEmpty(mContractName) &&
                !TextUtils.isEmpty(mContractMoney) &&
                !TextUtils.isEmpty(mWoekContent) &&
                !TextUtils.isEmpty(mStartDay) &&
                !TextUtils.isEmpty(mWorkDuration)) {
            protocolContractActivity.setNextText(true);
        } else {
            protocolContractActivity.setNextText(false);
        }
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

    @OnClick({R.id.text_start_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_start_day:
                WheelUtil.showTimeSelect(getActivity(), view, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        // The start day is a TextView with no watcher, so setNextText has to be
                        // called here after the year-month-day text is set.
                        textStartDay.setText(year + "-" + month + "-" + day);
                        setNextText();
                    }
                }, true);
                break;
        }
    }
}

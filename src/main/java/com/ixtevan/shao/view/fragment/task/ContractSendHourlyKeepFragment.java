/*
 * Third page of the hourly contract flow, where the user enters contract name, amount, work
 * duration and content, and picks a start date from a wheel dialog. Every text change and every
 * date pick re-reads all five values into fields. It then tells the host ContractHourlyActivity
 * whether the next button may be enabled, which happens only when none of the five is empty. The
 * public setHourlyView, setWeekView, setMonthView and setHourlyTime set the unit labels, the
 * stored pay period and the work-time flags. postRxBus publishes everything as one sticky
 * HourlyEvent and removes any sticky StageEvent or OnceEvent, so only one contract kind stays
 * pending.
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
import com.ixtevan.shao.view.activity.task.ContractHourlyActivity;

/**
 * 随心合同第三页
 */
public class ContractSendHourlyKeepFragment extends Fragment implements TextWatcher {
    @BindView(R.id.text_start_day)
    TextView textStartDay;
    @BindView(R.id.edt_contract_name)
    EditText edtContractName;
    @BindView(R.id.edt_contract_money)
    EditText edtContractMoney;
    @BindView(R.id.edt_work_duration)
    EditText edtWorkDuration;
    @BindView(R.id.edt_woek_content)
    EditText edtWoekContent;
    @BindView(R.id.text_contract_money_type)
    TextView textContractMoneyType;
    @BindView(R.id.text_work_duration_type)
    TextView textWorkDurationType;
    @BindView(R.id.text_work_duration_title)
    TextView textWorkDurationTitle;

    private ContractHourlyActivity protocolContractActivity;

    //合同名称
    private String mContractName;
    //合同金额
    private String mContractMoney;
    //项目内容
    private String mWoekContent;
    //开始日期
    private String mStartDay;
    //工作时长
    private String mWorkDuration;
    private String hourlyState;
    private boolean hourlyElse;
    private boolean hourlyTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_keep, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * 初始化界面
     */
    public void initView() {
        protocolContractActivity = (ContractHourlyActivity) getActivity();
        edtContractName.addTextChangedListener(this);
        edtContractMoney.addTextChangedListener(this);
        edtWorkDuration.addTextChangedListener(this);
        edtWoekContent.addTextChangedListener(this);
        // The name is prefilled after the watchers are attached, so this setText already runs
        // setNextText once through onTextChanged.
        edtContractName.setText(protocolContractActivity.JobName);
    }

    public void setHourlyView() {
        textContractMoneyType.setText("元/时");
        textWorkDurationType.setText("小时/周");
        // Only the hourly view relabels the duration title; week and month keep the title from the
        // layout.
        textWorkDurationTitle.setText("工作上限");
        hourlyState = "hour";
    }

    public void setWeekView() {
        textContractMoneyType.setText("元/周");
        textWorkDurationType.setText("周");
        hourlyState = "week";
    }

    public void setMonthView() {
        textContractMoneyType.setText("元/月");
        textWorkDurationType.setText("月");
        hourlyState = "month";
    }

    public void setHourlyTime(boolean time, boolean Else) {
        hourlyTime = time;
        hourlyElse = Else;
    }

    /**
     * 发送RxBus 信息
     */
    public void postRxBus() {
        // Sends the values captured by the last setNextText call rather than rereading the views.
        // hourlyState keeps whatever the last set...View call stored.
        RxBus.getDefault().postSticky(new ContractBean.HourlyEvent(mContractName, mContractMoney, mWoekContent, mStartDay
                , mWorkDuration, hourlyState, hourlyTime, hourlyElse));
        RxBus.getDefault().removeStickyEvent(ContractBean.StageEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
    }

    /**
     * 添加完成填写内容监听
     */
    private void setNextText() {
        mContractName = edtContractName.getText().toString();
        mContractMoney = edtContractMoney.getText().toString();
        mWoekContent = edtWoekContent.getText().toString();
        // textStartDay has no text watcher; its value is rechecked only through the picker
        // callback in onClick.
        mStartDay = textStartDay.getText().toString();
        mWorkDuration = edtWorkDuration.getText().toString();
        if (!TextUtils.isEmpty(mContractName) && !TextUtils.isEmpty(mContractMoney) && !TextUtils.isEmpty(mWoekContent)
                && !TextUtils.isEmpty(mStartDay) && !TextUtils.isEmpty(mWorkDuration)) {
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

    @OnClick(R.id.text_start_day)
    public void onClick(View view) {

        // Opens the wheel picker at the current time. A selection writes the three parts joined by
        // hyphens, then reruns setNextText because TextView changes are not watched.
        WheelUtil.showTimeSelect(getActivity(), view, System.currentTimeMillis(), new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                textStartDay.setText(year + "-" + month + "-" + day);
                setNextText();
            }
        }, true);

    }
}

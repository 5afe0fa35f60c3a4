/*
 * Collects two choices for an hourly-style contract: a pay period of hour, week or month, and a
 * work-time type. The three period checkboxes are kept as a single choice, and the two work-time
 * checkboxes exclude each other. Each click updates figSection, figCheck and state, then startNext
 * decides whether to pass them to the host ContractHourlyActivity. If it does, the host gets a new
 * ContractSendHourlyKeepFragment at pager position 1. When the activity's mPattern_id is 9, hour
 * and week are disabled, the work-time row is hidden and any handled click moves on.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.ContractHourlyActivity;

/**
 *随心合同
 */
public class ContractSendHourlyFragment extends Fragment {
    @BindView(R.id.text_hourly)
    CheckBox textHourly;
    @BindView(R.id.text_week)
    CheckBox textWeek;
    @BindView(R.id.text_month)
    CheckBox textMonth;
    @BindView(R.id.chb_contract_hourly_time)
    CheckBox chbContractHourlyTime;
    @BindView(R.id.chb_contract_hourly_else)
    CheckBox chbContractHourlyElse;
    @BindView(R.id.llayout_contract_hourly_check)
    LinearLayout llayoutContractHourlyCheck;


    ContractHourlyActivity protocolContractActivity;
    /**
     * Any pay-period click sets figSection to true and nothing clears it. figCheck follows whether
     * the last-clicked work-time box ended up checked.
     */
    private boolean figSection;//是否选择薪资 单位
    private boolean figCheck;//是否选择工作时间类型
    private String state;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_select, null);
        ButterKnife.bind(this, mView);
        protocolContractActivity = (ContractHourlyActivity) getActivity();

        // With pattern 9, month is the only usable period and the work-time choice is hidden, so
        // startNext skips its flag check.
        if(protocolContractActivity.mPattern_id==9){
            textHourly.setEnabled(false);
            textWeek.setEnabled(false);
            llayoutContractHourlyCheck.setVisibility(View.GONE);

        }

        return mView;
    }

    @OnClick({R.id.chb_contract_hourly_else, R.id.chb_contract_hourly_time, R.id.text_hourly, R.id.text_week, R.id.text_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_hourly:
                figSection = true;
                state = "hour";
                textMonth.setChecked(false);
                textHourly.setChecked(true);
                textWeek.setChecked(false);
                break;
            case R.id.text_week:
                figSection = true;
                state = "week";
                textMonth.setChecked(false);
                textHourly.setChecked(false);
                textWeek.setChecked(true);

                break;
            case R.id.text_month:
                figSection = true;
                state = "month";
                if(protocolContractActivity.mPattern_id!=9){
                    textMonth.setChecked(true);
                    textHourly.setChecked(false);
                    textWeek.setChecked(false);
                }else {
                    textMonth.setChecked(true);
                }

                break;
            case R.id.chb_contract_hourly_time:
                figCheck =true;
                // isChecked already reflects the toggle this click made. Unchecking the box clears
                // figCheck, so a pay period alone won't advance; otherwise the other box is forced
                // off.
                if (chbContractHourlyTime.isChecked()) {
                    chbContractHourlyElse.setChecked(false);
                }else {
                    figCheck =false;
                }
                if(chbContractHourlyElse.isChecked()){
                    chbContractHourlyElse.setChecked(false);
                }
                break;
            case R.id.chb_contract_hourly_else:
                figCheck =true;
                if (chbContractHourlyElse.isChecked()) {
                    chbContractHourlyTime.setChecked(false);
                }else {
                    figCheck =false;
                }
                if(chbContractHourlyTime.isChecked()){
                    chbContractHourlyTime.setChecked(false);
                }
                break;
        }
                // Runs after every handled click, so the page advances as soon as both groups have
                // a selection. For example, tapping week and then the time box moves on at the
                // second tap.
                startNext();
    }

    /**
     * 跳转下一页
     */
    private void startNext() {
        if(protocolContractActivity.mPattern_id==9||(figSection&&figCheck)){
            protocolContractActivity.setViewPager(new ContractSendHourlyKeepFragment(),1,state,
                    chbContractHourlyTime.isChecked(),chbContractHourlyElse.isChecked());

        }
    }

}

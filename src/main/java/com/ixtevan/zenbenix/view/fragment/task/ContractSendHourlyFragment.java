/*
 * Lets the user pick a pay period (hour, week or month) and one of two contract options, then asks
 * the host activity to move to the next page. onCreateView binds the views and caches the host,
 * cast to ContractHourlyActivity. Each of the five checkboxes routes its click through onClick,
 * which updates state and the two flags and then calls startNext to decide whether to advance.
 * When the host's mPattern_id is 9, the hour and week boxes are disabled and the option block is
 * hidden. In that mode any click that reaches startNext advances without both flags.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.ContractHourlyActivity;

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
     * Holds "hour", "week" or "month" after a period box is clicked. It stays null until then and
     * is passed to the next page as it is.
     */
    private String state;
    private boolean figSection;// 是否选择了支付周期
    private boolean figCheck;// 是否勾选了其中一个选项

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_hourly_select, null);
        ButterKnife.bind(this, mView);
        // The host must be a ContractHourlyActivity or this cast throws. Both onClick and
        // startNext rely on this field.
        protocolContractActivity = (ContractHourlyActivity) getActivity();
        // In pattern 9 only the month box stays usable, because disabled boxes and the hidden
        // layout get no clicks.
        if (protocolContractActivity.mPattern_id == 9) {
            textHourly.setEnabled(false);
            textWeek.setEnabled(false);
            llayoutContractHourlyCheck.setVisibility(View.GONE);
        }
        return mView;
    }

    @OnClick({R.id.text_hourly, R.id.text_week, R.id.text_month, R.id.chb_contract_hourly_time, R.id.chb_contract_hourly_else})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_hourly:
                figSection = true;
                state = "hour";
                // Setting all three boxes makes them act as one choice. The tapped box is forced
                // back to checked even when the tap had just unchecked it.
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
                // In pattern 9 the other two boxes are disabled, so only month is set.
                if (protocolContractActivity.mPattern_id != 9) {
                    textMonth.setChecked(true);
                    textHourly.setChecked(false);
                    textWeek.setChecked(false);
                } else {
                    textMonth.setChecked(true);
                }
                break;
            case R.id.chb_contract_hourly_time:
                figCheck = true;
                // figCheck follows the tapped box's new state. Tapping time always clears else,
                // whether time ended checked or unchecked, so at most one option is checked.
                if (chbContractHourlyTime.isChecked())
                    chbContractHourlyElse.setChecked(false);
                else
                    figCheck = false;
                if (chbContractHourlyElse.isChecked())
                    chbContractHourlyElse.setChecked(false);
                break;
            case R.id.chb_contract_hourly_else:
                figCheck = true;
                // Mirror of the time case: tapping else always clears time, and figCheck tracks
                // whether else ended checked.
                if (chbContractHourlyElse.isChecked())
                    chbContractHourlyTime.setChecked(false);
                else
                    figCheck = false;
                if (chbContractHourlyTime.isChecked())
                    chbContractHourlyTime.setChecked(false);
                break;
        }
        // This runs after every click, so the page advances as soon as both flags hold, for
        // example after tapping week and then time.
        startNext();
    }

    private void startNext() {
        if ((figSection && figCheck) || protocolContractActivity.mPattern_id == 9) {
            // Each call builds a new next-page fragment and passes index 1, the period and both
            // option states.
            protocolContractActivity.setViewPager(new ContractSendHourlyKeepFragment(), 1, state,
                    chbContractHourlyTime.isChecked(), chbContractHourlyElse.isChecked());
        }
    }
}

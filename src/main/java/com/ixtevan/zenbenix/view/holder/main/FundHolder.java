/*
 * Fills one fund-record row with a label chosen from the record type, a signed and coloured
 * amount, and a formatted time, and opens a detail screen with that record when the row is tapped.
 * The click handler and showRecordType both read mData rather than a parameter, so they act on
 * whatever record was bound by the last setData.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.view.activity.wallet.FundParticularsActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.MyFundBean;

import java.io.Serializable;

public class FundHolder extends BaseHolder<MyFundBean.RecordsBean> {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public FundHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        // Set once per holder, not per bind; because the listener reads mData when tapped, a
        // recycled row opens the record it shows now.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(MyFundBean.RecordsBean data) {
        super.setData(data);
        tvState.setText(showRecordType());
        // Only type "W" is shown as an outgoing amount with a minus sign; every other type,
        // including unexpected ones, gets a plus sign. getType must not be null, since equals is
        // called on it.
        if (data.getType().equals("W")){
            tvMoney.setText("- " + data.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext,R.color.hui1));
        }else {
            tvMoney.setText("+ " + data.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext,R.color.lan_main));
        }

        // create_at holds seconds and the formatter takes milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        long  create_at = data.getCreate_at();

        tvTime.setText(DateUtil.getDateToString("yyyy-MM-dd  HH:mm:ss",create_at * 1000L));
    }

    private String showRecordType() {

        // record_type must not be null, because a String switch calls its hashCode; any value not
        // listed falls to the default label.
        switch (mData.getRecord_type()){
            case "deposit":
                return "充值";
            case "withdraw":
                return "提现";
            case "income":
                return "收入";
            case "pay":
                return "付款给开发者";
            case "refund":
                return "退款";
            case "activity":
                return "活动收入";
            case "resident_hunting":
                return "黄豆猎聘";
            case "promotion_ambassador":
                return "推广大使活动";
            case "freeze":
                return "托管合同款";
            case "bonus":
                return "奖金";
            default:
                return "服务费";
        }
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, FundParticularsActivity.class);
            Bundle bundle=new Bundle();
            // The cast needs RecordsBean to implement Serializable, or it throws
            // ClassCastException; the receiving screen must read the same "RecordsBean" key.
            bundle.putSerializable("RecordsBean", (Serializable) mData);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}

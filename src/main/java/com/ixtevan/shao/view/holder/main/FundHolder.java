/*
 * Renders one wallet record as a label, a signed and coloured amount, and a creation timestamp.
 * The label comes from record_type. The sign and colour come from type, where "W" means money out.
 * A row click packs the record into a Bundle as a Serializable and opens FundParticularsActivity
 * with it.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.view.activity.wallet.FundParticularsActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyFundBean;

import java.io.Serializable;

public class FundHolder extends BaseHolder<MyFundBean.RecordsBean> {


    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public FundHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();

        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(MyFundBean.RecordsBean mData) {
        super.setData(mData);

        // The label is computed from mData, which super.setData has just stored.
        tvState.setText(showRecordType());
        // Type "W" produces a minus sign and hui1 colour, and every other type gets a plus and
        // lan_main. For example, "W" with amount 50 shows "- 50", and "D" with 50 shows "+ 50".
        if (mData.getType().equals("W")) {
            tvMoney.setText("- " + mData.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.hui1));
        } else {
            tvMoney.setText("+ " + mData.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.lan_main));
        }
        long s = mData.getCreate_at();
        // create_at is passed to DateUtil unchanged, together with a pattern that has two spaces
        // between the date and the time.
        tvTime.setText(DateUtil.getDateToString("yyyy-MM-dd  HH:mm:ss", s));
    }

    /**
     * Maps record_type to its display label. Any value outside the seven listed cases, including
     * an unrecognised one, falls to the service-fee label "服务费".
     */
    private String showRecordType() {
        // The initial empty string is always overwritten, because the switch has a default.
        String state = "";
        switch (mData.getRecord_type()) {
            case "freeze"://托管合同款
                state = "托管合同款";
                break;
            case "income"://收入
                state = "收入";
                break;
            case "withdraw"://提现
                state = "提现";
                break;
            case "pay"://付款给开发者
                state = "付款给开发者";
                break;
            case "refund"://退款
                state = "退款";
                break;
            case "deposit"://充值
                state = "充值";
                break;
            case "bonus"://奖金
                state = "奖金";
                break;
            default:
                state = "服务费";
        }
        return state;
    }


    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, FundParticularsActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires RecordsBean to implement Serializable; if it doesn't, it throws
            // ClassCastException at click time.
            bundle.putSerializable("RecordsBean", (Serializable) mData);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}

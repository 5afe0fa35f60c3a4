/*
 * Shows the confirmation for a finished top-up: onCreate reads the "pay_way" label and the
 * "amount" string extras set by RechargeActivity, writes them into two bound text views, and the
 * finish button closes the screen.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {

    String pay_way;         //微信  支付宝
    String amount;

    @BindView(R.id.recharge_success_way)
    TextView successWayText;
    @BindView(R.id.recharge_success_amount)
    TextView amountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pay_way = getIntent().getStringExtra("pay_way");
        amount = getIntent().getStringExtra("amount");

        successWayText.setText(pay_way);
        // The amount is wrapped as currency, so an extra of "50" shows as "¥ 50.00".
        amountText.setText("¥ " + amount + ".00");


        setTitle("示例钱包");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.recharge_success_finish)
    public void onClick() {
        finish();
    }
}

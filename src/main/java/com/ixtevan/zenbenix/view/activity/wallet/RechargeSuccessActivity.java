/*
 * Shows the payment way and the amount passed in the launching intent's "pay_way" and "amount"
 * extras, and closes the screen when the finish button is tapped.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.recharge_success_way)
    TextView successWayText;
    @BindView(R.id.recharge_success_amount)
    TextView amountText;
    String pay_way;
    String amount;
    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pay_way=getIntent().getStringExtra("pay_way");
        amount=getIntent().getStringExtra("amount");

        successWayText.setText(pay_way);
        // Appends ".00" only when the amount has no decimal point, so "50" shows as "¥ 50.00"
        // while "50.5" stays "¥ 50.5" without padding to two places.
        amountText.setText("¥ "+amount+(amount != null && amount.contains(".") ? "" : ".00"));
        setTitle("云沃客");
    }

    @OnClick(R.id.recharge_success_finish)
    public void onClick() {
        finish();
    }
}

/*
 * Shows a withdrawal confirmation screen built from Intent string extras read in onCreate. It
 * displays the amount, an optional fee row, the account label, a card-number suffix and a time two
 * days ahead of now. The finish button closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

import java.util.Calendar;

public class WithdrawSuccessActivity extends BaseActivity {

    @BindView(R.id.withdraw_success_time)
    TextView timeText;
    @BindView(R.id.withdraw_success_cardNo)
    TextView cardNo;

    String type;
    String account;
    String amount;
    String account_info;

    @BindView(R.id.withdraw_success_bankname)
    TextView banknameText;
    @BindView(R.id.withdraw_success_amount)
    TextView amountText;
    @BindView(R.id.withdraw_success_shouxufei)
    TextView shouxufeiText;
    @BindView(R.id.withdraw_success_shouxufeiTag)
    TextView shouxufeiTextTag;

    //手续费
    String shouxufei;
    //实际金额
    String shiji;

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("云沃客");
        amount = getIntent().getStringExtra("amount");
        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        shouxufei = getIntent().getStringExtra("shouxufei");
        shiji = getIntent().getStringExtra("shiji");
        account_info = getIntent().getStringExtra("account_info");
        // The displayed figure is shiji, not amount.
        amountText.setText("¥ " + shiji);
        // A null or empty shouxufei hides both the fee value and its label, and GONE removes their
        // space from the layout.
        if (TextUtils.isEmpty(shouxufei)) {
            shouxufeiText.setVisibility(View.GONE);
            shouxufeiTextTag.setVisibility(View.GONE);
        } else {
            shouxufeiText.setText("¥ " + shouxufei);
        }

        banknameText.setText(account_info);
        // The type extra must be non-null. For "card" the account must have at least four
        // characters, so "6222001234567890" shows " (7890)".
        if (type.equals("card")) {
            cardNo.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
        } else {
            cardNo.setText("");
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding two to DAY_OF_MONTH relies on Calendar's lenient rollover, so the 30th of a
        // 31-day month becomes the 1st of the next month, with the current time of day kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
        timeText.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm:ss", calendar.getTimeInMillis()));
    }

    @OnClick(R.id.withdraw_success_finish)
    public void onClick() {
        finish();
    }
}

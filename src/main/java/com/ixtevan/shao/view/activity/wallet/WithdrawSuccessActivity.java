/*
 * Shows the withdrawal confirmation: the net amount, the fee (hidden when it is empty), the
 * account label and, for a card, its last four digits. It also shows a time two days ahead of now.
 * The finish button closes the screen.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.view.activity.BaseActivity;

import java.util.Calendar;

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.withdraw_success_amount)
    TextView amountText;
    @BindView(R.id.withdraw_success_bankname)
    TextView banknameText;
    @BindView(R.id.withdraw_success_cardNo)
    TextView cardNo;
    @BindView(R.id.withdraw_success_time)
    TextView timeText;
    @BindView(R.id.withdraw_success_shouxufeiTag)
    TextView shouxufeiTextTag;
    @BindView(R.id.withdraw_success_shouxufei)
    TextView shouxufeiText;

    String amount;
    String account;
    String account_info;
    String shouxufei;
    String shiji;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("云沃客");
        // The extra keys match the ones WithdrawActivity puts into its intent.
        amount = getIntent().getStringExtra("amount");
        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        shouxufei = getIntent().getStringExtra("shouxufei");
        shiji = getIntent().getStringExtra("shiji");
        account_info = getIntent().getStringExtra("account_info");
        // The headline figure is the net amount after the fee.
        amountText.setText("¥ " + shiji);
        // An empty or missing fee, as on a month-first withdrawal, hides both the fee value and
        // its label.
        if (TextUtils.isEmpty(shouxufei)) {
            shouxufeiText.setVisibility(View.GONE);
            shouxufeiTextTag.setVisibility(View.GONE);
        } else {
            shouxufeiText.setText("¥ " + shouxufei);
        }
        banknameText.setText(account_info);
        // type must not be null; "card" adds the last four digits of account, and anything else
        // shows none.
        if (type.equals("card")) {
            cardNo.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
        } else {
            cardNo.setText("");
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar rolls overflow into the next month, so the 30th of a 31-day month plus two days
        // shows as the 1st.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 2);
        timeText.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm:ss", calendar.getTimeInMillis()));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.withdraw_success_finish)
    public void onClick() {
        // Closes only this screen.
        finish();
    }
}

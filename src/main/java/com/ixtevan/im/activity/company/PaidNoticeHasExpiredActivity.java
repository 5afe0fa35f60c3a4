package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * Tells that the workspace's paid service ran out at the given time.
 */
public class PaidNoticeHasExpiredActivity extends BaseActivity {

    public static void open(Context context, String purchaseExpirationTime) {
        Intent intent = new Intent(context, PaidNoticeHasExpiredActivity.class);
        intent.putExtra("expirationTime", purchaseExpirationTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.paid_notice_title));
        String time = getIntent().getStringExtra("expirationTime");
        ((TextView) findViewById(R.id.txt_paid_notice)).setText(getString(R.string.paid_notice_expired, time == null ? "" : time));
        findViewById(R.id.btn_paid_notice).setOnClickListener(v -> finish());
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_paid_notice;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}

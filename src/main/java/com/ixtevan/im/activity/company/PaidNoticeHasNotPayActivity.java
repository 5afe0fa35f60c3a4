package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * Tells that the workspace has not paid (type 0) or has not bought the tapped app (type 1).
 */
public class PaidNoticeHasNotPayActivity extends BaseActivity {

    public static void open(Context context) {
        open(context, 0);
    }

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, PaidNoticeHasNotPayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.paid_notice_title));
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.txt_paid_notice)).setText(type == 1 ? R.string.paid_notice_app_not_pay : R.string.paid_notice_not_pay);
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

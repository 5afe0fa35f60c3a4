/*
 * Screen that binds an enterprise mailbox account. The typed account must be non-empty and pass
 * StringUtils.isEmail before ExmailEngine is called. When the intent carried no corpid and
 * corpsecret, the engine first looks up the company info for the account; otherwise it requests a
 * token directly with the supplied credentials. The bind flag is forwarded in both cases. The
 * screen closes when an "EXMAIL_BIND_SUCCESS" event arrives on RxBus, so it registers in onCreate
 * and unregisters in onDestroy.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.exmail.ExmailEngine;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ExmailActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mAccountEt;
    private String mCorpid;
    private String mCorpsecret;
    private boolean mBind;

    /**
     * Passes no corp credentials, so a click takes the getExmailCorpInfo path, with bind set to
     * true.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ExmailActivity.class);
        intent.putExtra("bind", true);
        context.startActivity(intent);
    }

    /**
     * With both corpid and corpsecret non-empty, a click goes straight to getToken.
     */
    public static void open(Context context, String corpid, String corpsecret, boolean bind) {
        Intent intent = new Intent(context, ExmailActivity.class);
        intent.putExtra("corpid", corpid);
        intent.putExtra("corpsecret", corpsecret);
        intent.putExtra("bind", bind);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定邮箱");
        // Registration must happen before a bind can finish, or onClose never receives the success
        // event.
        RxBus.get().register(this);
        initView();
    }

    private void initView() {
        // Without an intent, corpid and corpsecret stay null and mBind stays false.
        if (getIntent() != null) {
            mCorpid = getIntent().getStringExtra("corpid");
            mCorpsecret = getIntent().getStringExtra("corpsecret");
            mBind = getIntent().getBooleanExtra("bind", false);
        }

    }

    @OnClick(R.id.iv_next)
    public void onClick() {
        String account = mAccountEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入企业邮箱账号");
            return;
        }

        if (!StringUtils.isEmail(account)) {
            ToastUtils.showToast("请输入正确的邮箱账号");
            return;
        }

        // If either credential is empty, the lookup path is used, even when the other credential
        // is present.
        if (TextUtils.isEmpty(mCorpid) || TextUtils.isEmpty(mCorpsecret)) {
            ExmailEngine.getInstance().getExmailCorpInfo(this, account, mBind);
        } else {
            ExmailEngine.getInstance().getToken(this, account, mCorpid, mCorpsecret, mBind);
        }
    }

    /**
     * The string payload is ignored; any event with this tag finishes the screen.
     */
    @Subscribe(tags = {@Tag("EXMAIL_BIND_SUCCESS")})
    public void onClose(String s) {
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_exmail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}

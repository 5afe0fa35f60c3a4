/*
 * Shows the current account name and, when the profile taken from the sticky UserProfileBean event
 * already has a phone, hides the input and submit button and shows the bound number instead.
 * Otherwise each edit of the field sets isSubmit and the submit button's background, and a click
 * on submit while isSubmit is true checks the number, confirms it in a dialog, then either
 * requests a "bind" verification code or goes straight to the code screen. A successful request
 * stores its time in the shared Tools.vcodeSendTime and the number in vcodeSendPhone. It then
 * opens AccountLinkVcodeActivity with the number as the "phone" extra.
 */
package com.ixtevan.shao.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号关联手机号-输入手机号页面
 */

public class AccountLinkPhoneActivity extends BaseActivity {
    @BindView(R.id.account_link_phone_message)
    TextView messageText;
    @BindView(R.id.account_link_phone_edit)
    AppCompatEditText phoneEdit;
    @BindView(R.id.account_link_phone_editTag)
    ImageView phoneEditTag;
    @BindView(R.id.account_link_phone_submit)
    TextView submitText;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.account_link_phone_editlayout)
    RelativeLayout accountEditlayout;

    /**
     * True only while the field, with spaces removed, is non-empty; onClick ignores submit clicks
     * while it is false.
     */
    boolean isSubmit;
    UserProfileBean userProfileBean;
    /**
     * Static, so the last number sent to persists across instances of this screen within the
     * process and is compared on the next confirmation.
     */
    private static String vcodeSendPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");
        messageText.setText(String.format(getString(R.string.dangqianzhanghao), SharedPreferencesUtil.instance().getUsername()));
        // A null profile or an empty phone leaves the input layout and submit button visible.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getPhone())) {
            tvEms.setVisibility(View.VISIBLE);
            accountEditlayout.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
            tvEms.setText("已绑定: " + userProfileBean.getPhone());
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_phone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnTextChanged({R.id.account_link_phone_edit})
    public void OnTextChage() {
        // Spaces are stripped before the check, so input of only spaces counts as empty; "1 2 3"
        // becomes "123".
        String phone = phoneEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            isSubmit = false;
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            isSubmit = true;
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }

    @OnClick({R.id.account_link_phone_editTag, R.id.account_link_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_link_phone_editTag:
                // Clearing the text fires OnTextChage, which resets isSubmit to false and sets the
                // inactive background.
                phoneEdit.setText("");
                break;
            case R.id.account_link_phone_submit:
                if (isSubmit) {
                    showDialog();
                }
                break;
        }
    }

    void showDialog() {
        // Re-read at click time rather than cached, and final so the confirm listener can capture
        // it.
        final String phone = phoneEdit.getText().toString().replaceAll(" ", "");

        // Numbers that StringUtils.isPhone rejects stop here with a toast and no dialog.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }

        // Only the confirm button gets a listener; it holds the resend decision below.
        Tools.showAlertDialogCommon(this, "获取验证码", "我们将发送验证码到 +86" + phone, "取消", "好", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currTime = System.currentTimeMillis();
                // Tools.vcodeSendTime is shared with the code screen. A new code is requested only
                // after more than 60000 ms since the last successful send, or when the number
                // differs from the last one sent to. Otherwise the user goes straight to the code
                // page, which shows the remaining wait.
                if (currTime - Tools.vcodeSendTime > 1000 * 60 || !phone.equals(vcodeSendPhone)) {
                    // Example: last success at T for this same number, confirm at T+30000 goes to
                    // gotoVcode, while confirm at T+61000, or any other number, sends again.
                    sendVcode(phone);
                } else {
                    gotoVcode(phone);
                }
            }
        });
    }

    /**
     * Builds the request; sign is the MD5 of the timestamp joined to the stored nonce as text, so
     * ts 1234 with nonce "n" hashes "1234n".
     */
    void sendVcode(final String phone) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", session_token);
        map.put("vtype", "bind");
        map.put("phone", phone);
        long ts = System.currentTimeMillis();
        map.put("ts", String.valueOf(ts));
        map.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));

        ZenbeNixApi.get_verifycode(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean zenbeNixListBean) {
                // Set only on success, so after a failed request the gate in showDialog still
                // refers to the last successful send.
                Tools.vcodeSendTime = System.currentTimeMillis();
                vcodeSendPhone = phone;
                gotoVcode(phone);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * The code screen reads the "phone" extra and bases its countdown on Tools.vcodeSendTime. This
     * screen is not finished, so back returns to it.
     */
    void gotoVcode(String phone) {
        Intent intent = new Intent(this, AccountLinkVcodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}

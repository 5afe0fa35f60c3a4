/*
 * Lets the user bind a phone number to the signed-in account: the number typed here is checked,
 * confirmed in a dialog, sent a verification code, then handed to AccountLinkVcodeActivity. If the
 * sticky UserProfileBean already carries a phone, the input and submit button are hidden and the
 * bound number is shown instead. The submit button's look and the isSubmit flag follow whether the
 * input is empty; format is checked only on submit. The static vcodeSendPhone, together with
 * Tools.vcodeSendTime, records the last successful send, so confirming the same number within the
 * minute skips the request.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountLinkPhoneActivity extends BaseActivity {
    @BindView(R.id.account_link_phone_message)
    TextView messageText;
    @BindView(R.id.account_link_phone_edit)
    AppCompatEditText phoneEdit;
    @BindView(R.id.account_link_phone_editTag)
    ImageView phoneEditTag;
    @BindView(R.id.account_link_phone_submit)
    TextView submitText;
    /**
     * Set only by OnTextChage: true when the input, with spaces removed, is not empty.
     */
    boolean isSubmit;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.account_link_phone_editlayout)
    RelativeLayout accountEditlayout;
    /**
     * Taken from the sticky event in onCreate; may be null when no profile has been posted.
     */
    UserProfileBean userProfileBean;
    /**
     * Static, so it outlives this screen and is still set when the screen is opened again in the
     * same process; it is written only after a successful send.
     */
    private static String vcodeSendPhone;

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_phone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");
        messageText.setText(String.format(getString(R.string.dangqianzhanghao), SharedPreferencesUtil.instance().getUsername()));

        // AccountLinkVcodeActivity sets the phone on this same sticky object after a successful
        // bind.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getPhone())) {
            tvEms.setVisibility(View.VISIBLE);
            accountEditlayout.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
            tvEms.setText("已绑定: " + userProfileBean.getPhone());
        }
    }

    @OnTextChanged(R.id.account_link_phone_edit)
    public void OnTextChage() {
        // Spaces are stripped, so an input of only spaces counts as empty, and " 138 0" becomes
        // "1380".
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_link_phone_editTag:
                phoneEdit.setText("");
                break;
            case R.id.account_link_phone_submit:
                // Taps are ignored while the input is empty; a non-empty but malformed number
                // still reaches showDialog, which rejects it.
                if (isSubmit) {
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    void showDialog() {
        // Stripped the same way as in OnTextChage, so the checked and sent number match what
        // enabled the button.
        final String phone = phoneEdit.getText().toString().replaceAll(" ", "");
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        // Only the positive button gets a listener here; the final parameter is where the
        // send-or-skip choice is made.
        Tools.showAlertDialogCommon(AccountLinkPhoneActivity.this, "获取验证码", "我们将发送验证码到 +86" + phone, "取消", "好", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cooldown is shared with the code screen through Tools.vcodeSendTime. If a
                // code went out to this number 45 s ago, no new request is made and the user goes
                // straight to code entry. Another number always gets a new code.
                if (System.currentTimeMillis() - Tools.vcodeSendTime > 60 * 1000 || !phone.equals(vcodeSendPhone)) {
                    sendVcode(phone);
                } else {
                    gotoVcode(phone);
                }
            }
        });
    }

    /**
     * The request is signed with the MD5 of the current timestamp combined with the stored nonce,
     * and the same ts is sent so the two can be matched.
     */
    void sendVcode(final String phone) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> options = new HashMap<>();
        options.put("session_token", session_token);
        options.put("vtype", "bind");
        options.put("phone", phone);
        long ts = System.currentTimeMillis();
        options.put("ts", String.valueOf(ts));
        options.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));
        ZenbeNixApi.get_verifycode(options, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The time and number are recorded only on success, so after a failed request the
                // next confirm sends again instead of skipping.
                Tools.vcodeSendTime = System.currentTimeMillis();
                vcodeSendPhone = phone;
                gotoVcode(phone);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * The number travels as the "phone" extra, which AccountLinkVcodeActivity reads in onCreate.
     */
    void gotoVcode(String phone) {
        Intent intent = new Intent(this, AccountLinkVcodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

}

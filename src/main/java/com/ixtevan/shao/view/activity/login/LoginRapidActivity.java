/*
 * Signs a user in by phone number and a one-time SMS code. Tapping the send button or the resend
 * label opens a picture-captcha dialog, and its answer triggers the code request. A successful
 * request swaps the phone panel for the code panel and starts a 60-second resend countdown. Typing
 * a six-character code logs in automatically. On login the session is stored, the IM service logs
 * in, analytics events are sent, a "loginsuccess" RxBus event is posted and the page closes. Which
 * panel is visible decides what each text change does.
 */
package com.ixtevan.shao.view.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.shao.widget.RapidPasswordInputView;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Function: 快捷登录页面
 */
public class LoginRapidActivity extends BaseActivity implements SecurityCodeDialog.OnOkClickListener {
    //倒计时
    private CountDownTimer timer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_back)
    ImageView imgBack;
    //手机号登录
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.activity_logined_login)
    TextView activityLoginedLogin;
    @BindView(R.id.ll_login_rapid)
    LinearLayout llLoginRapid;
    //验证码登录
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_vcode_edit)
    RapidPasswordInputView etVcodeEdit;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    //页面title
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getViewId() {
        return R.layout.activity_login_rapid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields share one watcher, so any edit in either re-runs setNexe.
        etVcodeEdit.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        setEditFocus(true);
    }

    /**
     * true focuses the phone field and false focuses the code field; called whenever the visible
     * panel changes.
     */
    private void setEditFocus(boolean isFocus) {
        if (isFocus) {
            etPhone.requestFocus();
            etPhone.setCursorVisible(true);
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
        } else {
            etVcodeEdit.requestFocus();
            etVcodeEdit.setCursorVisible(true);
            etVcodeEdit.setFocusableInTouchMode(true);
            etVcodeEdit.setFocusable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first successful code request; cancelling stops ticks from
        // updating views after destroy.
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * 获取验证码
     */
    private void getCode(String mHashkey, String answer) {
        // The same timestamp is sent in plain form and, joined with the stored nonce as a string,
        // MD5-hashed, so both values come from one clock reading.
        long time = System.currentTimeMillis();
        // mHashkey and answer are the captcha key and the user's answer passed in from the dialog
        // through onOkClicked.
        ZenbeNixApi.verifycode(etPhone.getText().toString(),
                "quick_login",
                String.valueOf(time),
                Md5Util.md5(time + SharedPreferencesUtil.instance().getNonce()),
                mHashkey,
                answer,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The UI switches only when the server accepts the request; onFail is
                        // empty, so a failed request leaves the phone panel on screen.
                        startTimer();
                        tvHint.setText(String.format(getString(R.string.login_rapid_code), etPhone.getText().toString()));
                        llLoginRapid.setVisibility(View.GONE);
                        llLoginCode.setVisibility(View.VISIBLE);
                        imgBack.setVisibility(View.VISIBLE);
                        tvTitle.setText("输入验证码");
                        setEditFocus(false);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 验证码登录
     */
    private void postLogin() {
        // Read once and final so the observer saves the number that was actually submitted, even
        // if the field changes before the reply.
        final String mPhone = etPhone.getText().toString();
        String vcode = etVcodeEdit.getText().toString();
        ZenbeNixApi.login_quick(mPhone, vcode, Tools.pushToken, true, new DefaultObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // Stores the returned session and saves the phone as the username with an empty
                // second value.
                SharedPreferencesUtil.instance().saveLoginInfo(loginBean);
                SharedPreferencesUtil.instance().saveUsername(mPhone, "");
                IMLoginManager.instance().login();
                if ("yingyongbao".contains("zhihuitui")) {
                    if (loginBean.isIrg()) {
                        MobclickAgent.onEvent(LoginRapidActivity.this, "register_success");
                        TalkingDataAppCpa.onRegister(loginBean.getId());
                    } else {
                        MobclickAgent.onEvent(LoginRapidActivity.this, "login_success");
                        TalkingDataAppCpa.onLogin(loginBean.getId());
                    }
                }
                // isIrg picks the event name: register_success for a newly registered account,
                // login_success otherwise.
                if (loginBean.isIrg()) {
                    MobclickAgent.onEvent(LoginRapidActivity.this, "register_success");
                } else {
                    MobclickAgent.onEvent(LoginRapidActivity.this, "login_success");
                }
                // Other components receive the LoginBean through this RxBus tag before the
                // activity finishes.
                RxBus.get().post("loginsuccess", loginBean);
                ToastUtils.showToast("登录成功");
                finish();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 获取验证码计时
     */
    void startTimer() {
        // Label and grey colour are set before the countdown starts; onFinish restores the other
        // colour.
        tvCode.setText("重新发送（60s)");
        tvCode.setTextColor(getResources().getColor(R.color.hui7));
        // Cancelling the previous timer on resend stops two countdowns from writing to the same
        // label.
        if (timer != null) {
            timer.cancel();
        }
        //总共60秒，间隔1秒
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59400 ms left shows "59s".
                tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvCode.setText("重新发送");
                tvCode.setTextColor(getResources().getColor(R.color.hui1));
            }
        };
        //开始倒计时
        timer.start();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke in either field goes through setNexe.
            setNexe();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.img_close, R.id.img_back, R.id.activity_logined_login, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_back:
                // Hides the code panel before clearing the code, so the text change that
                // setText("") fires finds the code panel hidden and starts no login.
                llLoginRapid.setVisibility(View.VISIBLE);
                llLoginCode.setVisibility(View.GONE);
                imgBack.setVisibility(View.GONE);
                timer.cancel();
                etVcodeEdit.setText("");
                tvTitle.setText("快捷登录");
                setEditFocus(true);
                break;
            // Both the first request and a resend go through the captcha dialog; neither calls
            // getCode directly.
            case R.id.activity_logined_login:
                showSecurityDialog();
                break;
            case R.id.tv_code:
                showSecurityDialog();
                break;
        }
    }

    private SecurityCodeDialog securityCodeDialog;

    //图形验证码
    private void showSecurityDialog() {
        // The dialog is built once and reused, with this activity as its OK listener.
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        // A new captcha image is fetched on every show, so a reopened dialog does not reuse an old
        // challenge.
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    /**
     * 验证码满6位时自动登录；手机号有效时启用获取验证码按钮
     */
    public void setNexe() {
        // Only one panel is visible at a time, so at most one of these two checks does anything.
        if (llLoginCode.getVisibility() == View.VISIBLE) {//验证码登录
            String vcode = etVcodeEdit.getText().toString();
            // Login fires when the code reaches exactly 6 characters; any later edit that leaves 6
            // characters sends the request again.
            if (!TextUtils.isEmpty(vcode) && vcode.length() == 6) {
                postLogin();
            }
        }
        if (llLoginRapid.getVisibility() == View.VISIBLE) {//获取验证码
            String mPhone = etPhone.getText().toString();
            // The send button is enabled only when the phone text is non-empty and
            // ContextUtils.isPhone accepts it.
            activityLoginedLogin.setEnabled(!TextUtils.isEmpty(mPhone) && ContextUtils.isPhone(mPhone));
        }
    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        // Called by SecurityCodeDialog when the user confirms the captcha.
        getCode(mHashkey, answer);
    }
}

/*
 * Lets a user who arrived through a social sign-in platform bind a phone number so the server can
 * log them in or register them. onCreate resolves the platform named in the launching intent and
 * shows its cached profile, and the other steps read that same platform object. A text watcher
 * enables the next button once both fields have text. Tapping the code label checks the phone and
 * opens a captcha dialog, whose OK callback requests an SMS code and starts a 60-second countdown.
 * The next button sends the bind request, and on success the activity finishes, broadcasts the
 * login and saves it.
 */
package com.ixtevan.shao.view.activity.login;

import android.content.Intent;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hwangjr.rxbus.RxBus;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.shao.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class RegisterOtherActivity extends BaseActivity implements TextWatcher ,SecurityCodeDialog.OnOkClickListener{
    @BindView(R.id.img_register_other_herder)
    ImageView imgRegisterOtherHerder;
    @BindView(R.id.img_register_other_identification)
    ImageView imgIdentification;
    @BindView(R.id.text_register_other_name)
    TextView textRegisterOtherName;
    @BindView(R.id.eit_register_other_phone)
    CustomEditText eitRegisterOtherPhone;
    @BindView(R.id.eit_register_other_code)
    CustomEditText eitRegisterOtherCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.activity_register1_phonelayout)
    LinearLayout activityRegister1Phonelayout;
    @BindView(R.id.activity_review2_next)
    TextView activityReview2Next;
    /**
     * Resolved from tmpPlatform in onCreate; the request builders read its stored user id, name,
     * icon, gender and token without checking it for null.
     */
    private Platform platform;
    /**
     * Platform name from the "plat" intent extra, compared against the Weibo, QQ and WeChat names
     * to choose icons and the btype code.
     */
    private String tmpPlatform;
    /**
     * Current resend countdown, kept so a new request or onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Created on the first code request and reused afterwards, so the listener is registered once.
     */
    private SecurityCodeDialog securityCodeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_register_other;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // Both fields share this activity as watcher, so onTextChanged re-checks both fields
        // whichever one changed.
        eitRegisterOtherPhone.addTextChangedListener(this);
        eitRegisterOtherCode.addTextChangedListener(this);

        tmpPlatform = getIntent().getStringExtra("plat");
        platform = ShareSDK.getPlatform(tmpPlatform);
        if (platform != null) {
            textRegisterOtherName.setText(platform.getDb().getUserName());
            GlideUtils.loadImageCircle(platform.getDb().getUserIcon(), imgRegisterOtherHerder);
            // A platform name matching none of the three branches keeps the layout's default
            // identification image.
            if (tmpPlatform.equals(SinaWeibo.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_3);
            } else if (tmpPlatform.equals(QQ.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_2);
            } else if (tmpPlatform.equals(Wechat.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_1);
            }
        }
    }

    /**
     * Sends a sign-in for the third-party account by id alone, with no phone or code. btype is 2
     * for Weibo, 3 for QQ and 1 for WeChat, and any other platform leaves btype out.
     */
    private void post_third_signin() {
        Map<String, Object> map = new HashMap<>();
        map.put("third_id", platform.getDb().getUserId());
        if (tmpPlatform.equals(SinaWeibo.NAME)) {
            map.put("btype", "2");
        } else if (tmpPlatform.equals(QQ.NAME)) {
            map.put("btype", "3");
        } else if (tmpPlatform.equals(Wechat.NAME)) {
            map.put("btype", "1");
        }
        // The push token is added only when one has been obtained, so the key may be absent.
        if (Tools.pushToken != null)
            map.put("push_token", Tools.pushToken);
        ZenbeNixApi.post_third_signin(map, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail() {
            }
            @Override
            public void onSuccess(final LoginBean loginBean) {
                // finish only schedules closing, so the broadcast, login save and IM login below
                // still run in this callback.
                finish();
                RxBus.get().post("loginsuccess",loginBean);
                SharedPreferencesUtil.instance().saveLoginInfo(loginBean);
                IMLoginManager.instance().login();
                if ("yingyongbao".contains("zhihuitui")) {
                    TalkingDataAppCpa.onLogin(loginBean.getId());
                }
            }
        });
    }
    /**
     * Shows the label greyed out at 60s, then counts down once per second until it turns back to
     * the main colour.
     */
    void startTimer(){
        tvCode.setText(  "重新发送（60s)");
        tvCode.setTextColor(getResources().getColor(R.color.hui7));
        // Cancelling the earlier countdown stops two timers from writing the label alternately
        // after a second code request.
        if (timer != null) {
            timer.cancel();
        }
        timer=new CountDownTimer( 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown by integer division, e.g. 59400 ms left becomes 59s.
                tvCode.setText(  "重新发送（" + millisUntilFinished / 1000 + "s)");
            }
            @Override
            public void onFinish() {
                tvCode.setText(  "重新发送" );
                tvCode.setTextColor(getResources().getColor(R.color.main));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so onTick and onFinish do not update views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Builds the bind request from the platform profile plus the typed phone and code, with spaces
     * stripped from both. WeChat also sends its user id as unionid.
     */
    void chageQuickPassword() {
        final String mPhone = eitRegisterOtherPhone.getText().toString().replaceAll(" ", "");
        String mCode = eitRegisterOtherCode.getText().toString().replaceAll(" ", "");

        Map<String, String> map = new HashMap<>();
        map.put("third_id", platform.getDb().getUserId());
        map.put("third_name", platform.getDb().getUserName());
        if (tmpPlatform.equals(SinaWeibo.NAME)) {
            map.put("btype", "2");
        } else if (tmpPlatform.equals(QQ.NAME)) {
            map.put("btype", "3");
        } else if (tmpPlatform.equals(Wechat.NAME)) {
            map.put("btype", "1");
            map.put("unionid", platform.getDb().getUserId());
        }
        String gender = platform.getDb().getUserGender();
        // Only the gender "m" maps to "1"; any other value, including null, is sent as "2".
        if ("m".equals(gender)) {
            map.put("sex", "1");
        } else {
            map.put("sex", "2");
        }
        map.put("avatar", platform.getDb().getUserIcon());
        map.put("access_token", platform.getDb().getToken());
        map.put("phone", mPhone);
        map.put("vcode", mCode);
        if (Tools.pushToken != null)
            map.put("push_token", Tools.pushToken);
        ZenbeNixApi.post_third_bind(map, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                finish();
                RxBus.get().post("loginsuccess",loginBean);
                SharedPreferencesUtil.instance().saveLoginInfo(loginBean);
                // The stripped phone is saved as the username with an empty second value.
                SharedPreferencesUtil.instance().saveUsername(mPhone, "");
                if ("yingyongbao".contains("zhihuitui")) {
                    if (loginBean.isIrg()) {
                        TalkingDataAppCpa.onRegister(loginBean.getId());
                    } else {
                        TalkingDataAppCpa.onLogin(loginBean.getId());
                    }
                }
                // isIrg true means a new account was created, so the profile setup screen opens
                // with the platform name and avatar prefilled. Otherwise only a login event is
                // logged.
                if (loginBean.isIrg()) {//注册成功跳转至完善资料页面
                    Intent intent = new Intent(RegisterOtherActivity.this, LoginedSetProfilActivity.class);
                    intent.putExtra("name",platform.getDb().getUserName());
                    intent.putExtra("avatar",platform.getDb().getUserIcon());
                    startActivity(intent);
                    MobclickAgent.onEvent(RegisterOtherActivity.this, "register_success");
                } else {
                    MobclickAgent.onEvent(RegisterOtherActivity.this, "login_success");
                }

            }
        });

    }
    @OnClick({R.id.tv_code, R.id.activity_review2_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The raw text is checked here and later sent to getCode with spaces intact, while
                // the bind request strips spaces.
                String mOtherPhone = eitRegisterOtherPhone.getText().toString();
                // An empty phone field does nothing and shows no message. Only a non-empty,
                // invalid number gets the toast.
                if(!TextUtils.isEmpty(mOtherPhone)){
                    if (!ContextUtils.isPhone(mOtherPhone)) {
                        ToastUtils.showToast("请输入正确手机号");
                        return;
                    }
                    showSecurityDialog();
                }
                break;
            case R.id.activity_review2_next:
                // No check is made here; the button is only enabled by onTextChanged when both
                // fields are non-empty.
                chageQuickPassword();
                break;
        }
    }
    private void showSecurityDialog() {
        if(securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(RegisterOtherActivity.this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        // A fresh captcha image is requested on every show, so a reused dialog does not display an
        // old challenge.
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }
    /**
     * Requests an SMS code for the "quick_login" purpose. The signature is the MD5 of the current
     * millisecond timestamp string joined with the stored nonce, and that same timestamp is sent
     * next to it. The countdown starts only when the request succeeds, so a failed request leaves
     * the label tappable.
     */
    void getCode( String mOtherPhone, String mHashkey,String answer) {
        String time = String.valueOf(System.currentTimeMillis());
        ZenbeNixApi.verifycode(mOtherPhone, "quick_login", time, Md5Util.md5(time + SharedPreferencesUtil.instance().getNonce()), mHashkey, answer, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }
            @Override
            public void onSuccess(BaseBean baseBean) {
                startTimer();
            }
        });
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String mPhone = eitRegisterOtherPhone.getText().toString();
        String mCode = eitRegisterOtherCode.getText().toString();
        // Any text, even only spaces, counts as filled, so the button can be enabled with a
        // blank-looking phone.
        if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mCode)) {
            activityReview2Next.setEnabled(false);
        } else {
            activityReview2Next.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        String mOtherPhone = eitRegisterOtherPhone.getText().toString();
        getCode(mOtherPhone, mHashkey,answer);
    }
}

/*
 * Screen where a user who signed in through a third-party platform enters a phone number and SMS
 * code. onCreate reads the platform name from the "plat" extra, looks it up in ShareSDK and shows
 * its stored name, avatar and platform badge. Tapping the code label checks the phone and opens a
 * captcha dialog. Its OK callback sends the verification request, and a successful request starts
 * a 60-second resend countdown. The next button hands the platform, phone and code to the
 * presenter, whose thirdRegisterSuccess callback launches an intent carrying the profile and
 * phone, then closes this screen.
 */
package com.ixtevan.zenbenix.view.activity.login;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.presenter.impl.RegisterOtherView;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.SecurityCodeDialog;
import com.ixtevan.zenbenix.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 第三方登录用户手机号填写验证 页面
 */
public class RegisterOtherActivity extends BaseActivity implements TextWatcher, SecurityCodeDialog.OnOkClickListener, RegisterOtherView {

    @BindView(R.id.img_register_other_herder)
    ImageView imgRegisterOtherHerder;
    @BindView(R.id.img_register_other_identification)
    ImageView imgIdentification;
    @BindView(R.id.text_register_other_name)
    TextView textRegisterOtherName;
    @BindView(R.id.eit_register_other_phone)
    CustomEditText eitRegisterOtherPhone;
    @BindView(R.id.activity_register1_phonelayout)
    LinearLayout activityRegister1Phonelayout;
    @BindView(R.id.eit_register_other_code)
    CustomEditText eitRegisterOtherCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.activity_review2_next)
    TextView activityReview2Next;

    /**
     * The platform name from the "plat" extra, used for the ShareSDK lookup, for the badge choice
     * and as the platform argument to the presenter.
     */
    private String tmpPlatform;
    private Platform platform;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;
    /**
     * At most one countdown runs: startTimer cancels any previous one before creating another, and
     * onDestroy cancels the current one.
     */
    private CountDownTimer timer;
    /**
     * Created on first use and reused for every later code request.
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
        eitRegisterOtherPhone.addTextChangedListener(this);
        eitRegisterOtherCode.addTextChangedListener(this);
        tmpPlatform = getIntent().getStringExtra("plat");
        platform = ShareSDK.getPlatform(tmpPlatform);
        // When no platform is found, the name, avatar and badge stay unset, but the presenter is
        // still bound below.
        if (platform != null) {
            textRegisterOtherName.setText(platform.getDb().getUserName());
            GlideUtils.loadImageCircle(platform.getDb().getUserIcon(),imgRegisterOtherHerder);
            // A platform other than these three leaves the badge image as the layout defines it.
            if (tmpPlatform.equals(SinaWeibo.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_3);
            } else if (tmpPlatform.equals(QQ.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_2);
            } else if (tmpPlatform.equals(Wechat.NAME)) {
                imgIdentification.setImageResource(R.drawable.login_icon_1);
            }
        }
        bindPresenter();
    }

    void startTimer() {
        // Sets the greyed 60s label at once rather than waiting for the first tick.
        tvCode.setText("重新发送（60s)");
        tvCode.setTextColor(getResources().getColor(R.color.hui7));

        if (timer != null) {
            timer.cancel();
        }
        // Runs 60 000 ms with a tick each 1000 ms. onTick receives the remaining milliseconds, so
        // l = 42 300 shows "42s" by integer division.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The null checks keep a late tick or finish from touching the label once its
                // field is null.
                if (tvCode != null) {
                    tvCode.setText("重新发送（" + (l / 1000) + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    tvCode.setText("重新发送");
                    tvCode.setTextColor(getResources().getColor(R.color.main));
                }
            }
        };
        timer.start();
    }

    @OnClick({R.id.tv_code, R.id.activity_review2_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                String phone = eitRegisterOtherPhone.getText().toString();
                // An empty phone returns without a message, while a non-empty invalid one shows a
                // toast.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!ContextUtils.isPhone(phone)) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }

                // No SMS request is sent here. It goes out only from onOkClicked, after the
                // captcha is entered.
                showSecurityDialog();

                break;
            case R.id.activity_review2_next:
                // Spaces are stripped from both fields before sending. The button can only be
                // clicked while both fields are non-empty, as set in onTextChanged.
                loginAndRegisterPresenter.chageQuickPassword(mContext, tmpPlatform, eitRegisterOtherPhone.getText().toString().replaceAll(" ", ""), eitRegisterOtherCode.getText().toString().replaceAll(" ", ""));
                break;
        }
    }

    private void showSecurityDialog() {
        // Builds and wires the dialog once. Later calls only refresh the captcha and show it
        // again.
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        // A fresh captcha image is requested on every show.
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    void getCode(String phone, String code, String captchakey) {
        // The sign argument is the MD5 of the sent time in milliseconds followed by the stored
        // nonce.
        String time = String.valueOf(System.currentTimeMillis());
        // Sends the purpose "quick_login" together with the captcha answer and key taken from the
        // dialog.
        ZenbeNixApi.verifycode(phone, "quick_login", time, Md5Util.md5(time + SharedPreferencesUtil.instance().getNonce()), code, captchakey, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The countdown starts only after the server accepts the request. A failure leaves
                // tvCode as it was and shows the error.
                startTimer();
            }

            @Override
            public void onFail(int code, String error) {
                ToastUtils.showToast(error);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both fields share this watcher, so every edit re-checks both. Whitespace counts as
        // content: a phone of " " and a code of "1" enable the button.
        String phone = eitRegisterOtherPhone.getText().toString();
        String code = eitRegisterOtherCode.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            activityReview2Next.setEnabled(false);
        } else {
            activityReview2Next.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onOkClicked(String code, String captchakey) {
        // The phone is read from the field when OK is pressed, with its spaces kept, unlike the
        // next-button path.
        getCode(eitRegisterOtherPhone.getText().toString(), code, captchakey);
    }

    @Override
    public void bindPresenter() {
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // The presenter reports results back through the RegisterOtherView callbacks, such as
        // thirdRegisterSuccess.
        loginAndRegisterPresenter.setmRegisterOtherView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void thirdRegisterSuccess(String phone, LoginBean userBean) {
        Intent intent = new Intent();
        // The name and avatar are read from the platform's stored profile, the one looked up in
        // onCreate.
        intent.putExtra("name", platform.getDb().getUserName());
        intent.putExtra("avatar", platform.getDb().getUserIcon());
        intent.putExtra("type", 1);// 三方登录
        intent.putExtra("phone",phone);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so no tick runs on a destroyed screen, and
        // the presenter is released last.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        loginAndRegisterPresenter.onDestory();
    }
}

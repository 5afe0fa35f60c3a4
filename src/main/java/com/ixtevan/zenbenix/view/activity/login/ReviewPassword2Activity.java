/*
 * Second step of account recovery: it takes the verification code and a new password typed twice,
 * validates them, and asks the presenter to reset the password for the account passed in as the
 * "phone" extra. A 60-second countdown on the time label starts on entry. When it ends, the label
 * becomes a resend control that opens the captcha dialog; confirming the dialog requests a code
 * again with the "forget" purpose, and a success restarts the countdown. The presenter is linked
 * to this activity both as its register view and, through setReviewPasswordView, as its
 * review-password view; onDestroy clears the second link.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerRegisterComponent;
import com.ixtevan.zenbenix.model.RegisterModule;
import com.ixtevan.zenbenix.presenter.RegisterPresenter;
import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.SecurityCodeDialog;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ReviewPassword2Activity extends BaseActivity implements RegisterContrack.View,
        RegisterContrack.ReviewPasswordView, SecurityCodeDialog.OnOkClickListener {

    @BindView(R.id.activity_review2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_review2_repassword)
    AppCompatEditText repasswordEdit;
    @BindView(R.id.activity_review2_next)
    TextView nextText;
    @BindView(R.id.activity_review2_reshowpws)
    ImageView reshowpwsImg;
    @BindView(R.id.activity_review2_showpws)
    ImageView showpwsImg;
    @BindView(R.id.activity_review2_vcode)
    AppCompatEditText vcodeEdit;
    @BindView(R.id.activity_review2_title)
    TextView titleText;
    @BindView(R.id.activity_review2_time)
    TextView timeText;

    /**
     * Holds the latest countdown so onDestroy can cancel it. startTimer replaces it on every call.
     */
    CountDownTimer timer;
    RegisterPresenter presenter;

    String phone;

    /**
     * Set by OnTextChaged. The next button submits only while this is true, that is, while all
     * three inputs are non-empty.
     */
    boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phone = getIntent().getStringExtra("phone");

        // The title template depends on whether the account looks like a phone number. Anything
        // else, such as an email, uses the second template, which is filled with the same account.
        if (StringUtils.isPhone(phone)) {
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong), phone));
        } else {
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong_you), phone));
        }

        // This Handler uses the main thread's looper because onCreate runs there. It focuses the
        // code field and requests the keyboard 400 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vcodeEdit.setFocusable(true);
                vcodeEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) vcodeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(vcodeEdit, 0);
            }
        }, 400);

        // The countdown starts at once because the previous screen had already requested a code
        // before it launched this one.
        startTimer();


        presenter = DaggerRegisterComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .presenter();
        // Links this activity for reset results, which reviewPasswordSuccess and
        // reviewPasswordFail depend on. onDestroy clears the link.
        presenter.setReviewPasswordView(this);
    }


    /**
     * Also bound to the time label, so each countdown tick re-runs the check. The outcome depends
     * only on the three edit fields.
     */
    @OnTextChanged({R.id.activity_review2_password, R.id.activity_review2_vcode, R.id.activity_review2_time, R.id.activity_review2_repassword})
    protected void OnTextChaged() {
        String code = vcodeEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        String reps = repasswordEdit.getText().toString();

        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(reps)) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
            isNext = false;
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext = true;
        }
    }


    @OnClick({R.id.activity_review2_back, R.id.activity_review2_reshowpws, R.id.activity_review2_time, R.id.activity_review2_showpws, R.id.activity_review2_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_back:
                finish();
                break;
            case R.id.activity_review2_time:
                // The label holds this text only after onFinish. Taps during the countdown, for
                // example while it shows "42s", do nothing.
                if (timeText.getText().toString().equals("重发")) {
                    showSecurityDialog();
                }
                break;
            case R.id.activity_review2_next:
                // Hides the keyboard on every tap, even when the form is incomplete and nothing is
                // submitted.
                KeyBoardUtils.closeKeybord(mAppActivity);
                if (isNext) {
                    String pwd = passwordEdit.getText().toString();
                    String reps = repasswordEdit.getText().toString();
                    String code = vcodeEdit.getText().toString();

                    // Both entries must be 6 to 20 characters long, inclusive. For example,
                    // "abc12" (5 characters) or a 21-character password shows a toast and stops.
                    // Lengths are checked before equality, so a matching pair that is too short is
                    // still rejected.
                    if (pwd.length() < 6 || pwd.length() > 20 || reps.length() < 6 || reps.length() > 20) {
                        ToastUtils.showToast("密码限制长度在6-20位");
                        return;
                    }

                    // Reached only when both lengths are valid. A mismatch stops before the
                    // presenter call.
                    if (!pwd.equals(reps)) {
                        ToastUtils.showToast("新密码与再次输入密码不一致");
                        return;
                    }

                    if (presenter != null) {
                        // The account comes from the intent extra; nothing typed on this screen
                        // changes it.
                        presenter.reviewPassword(phone, pwd, code);
                    }
                }
                break;
            case R.id.activity_review2_showpws:
                // Compares the input type with the bare variation value. If they are equal, it
                // switches to class text plus the variation and sets one icon. Any other value,
                // including the combined one set here, switches back to the bare value and sets
                // the other icon.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    showpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            // The same toggle for the repeat field, using its own icon.
            case R.id.activity_review2_reshowpws:
                if (repasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    repasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    repasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;

        }
    }

    private SecurityCodeDialog securityCodeDialog;

    /**
     * Built once and reused. Each showing first fetches a new captcha image.
     */
    private void showSecurityDialog() {
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    void startTimer() {
        timeText.setText("60s");
        timeText.setTextColor(getResources().getColor(R.color.hui7));
        timeText.setBackgroundResource(R.color.transparent);
        timeText.setTextSize(16);

        // Runs 60 000 ms in total and ticks every 1 000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so a tick with 42 999 ms remaining shows "42s".
                timeText.setText((l / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // onClick checks for this exact text before allowing a resend, so the two strings
                // must stay identical.
                timeText.setText("重发");
                timeText.setTextColor(getResources().getColor(R.color.lan));
                timeText.setBackgroundResource(R.drawable.layout_edittext_lan);
                timeText.setTextSize(12);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from updating views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }

        // Clears the link set in onCreate so the presenter no longer holds this destroyed
        // activity.
        if (presenter != null) {
            presenter.setReviewPasswordView(null);
        }
        super.onDestroy();
    }

    /**
     * Restarts the countdown, which resets the label to "60s" and blocks resend until it ends
     * again.
     */
    @Override
    public void sendVcodeSuccess(String phone) {
        ToastUtils.showToast("发送验证码成功");
        startTimer();
    }

    @Override
    public void sendVcodeFail(String msg) {

    }

    /**
     * Finishing removes this screen from the back stack after the toast.
     */
    @Override
    public void reviewPasswordSuccess(String phone, String pwd) {
        ToastUtils.showToast("找回成功");
        finish();
    }

    @Override
    public void reviewPasswordFail() {

    }

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password2;
    }

    /**
     * Requests a code again for the account from the intent, using the captcha values from the
     * dialog.
     */
    @Override
    public void onOkClicked(String captcha_code, String captcha_id) {
        if (presenter != null) {
            presenter.sendVcode(phone, "forget", captcha_code, captcha_id);
        }
    }
}

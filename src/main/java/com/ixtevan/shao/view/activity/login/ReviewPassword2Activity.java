/*
 * Second step of password recovery: it shows which account received a code, counts down 60
 * seconds, and collects the code, a new password and its repeat. A text watcher keeps isNext and
 * the Next background in step with whether all three fields are filled. Next checks length and
 * equality, then calls presenter.reviewPassword. When the countdown ends, the time label reads
 * "重发". Tapping it opens the captcha dialog, whose OK requests a new code, and a successful send
 * restarts the countdown. The presenter holds this activity as its review-password view from
 * onCreate until onDestroy.
 */
package com.ixtevan.shao.view.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerRegisterComponent;
import com.ixtevan.shao.model.RegisterModule;
import com.ixtevan.shao.presenter.RegisterPresenter;
import com.ixtevan.shao.presenter.impl.RegisterContrack;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ReviewPassword2Activity extends BaseActivity implements RegisterContrack.View, RegisterContrack.ReviewPasswordView,SecurityCodeDialog.OnOkClickListener {

    @BindView(R.id.activity_review2_time)
    TextView timeText;
    @BindView(R.id.activity_review2_title)
    TextView titleText;
    /**
     * Typed as RegisterPresenter rather than the contract interface because setReviewPasswordView
     * is called on it.
     */
    RegisterPresenter presenter;
    @BindView(R.id.activity_review2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_review2_vcode)
    AppCompatEditText vcodeEdit;
    @BindView(R.id.activity_review2_repassword)
    AppCompatEditText repasswordEdit;
    @BindView(R.id.activity_review2_next)
    TextView nextText;
    @BindView(R.id.activity_review2_showpws)
    ImageView showpwsImg;
    @BindView(R.id.activity_review2_reshowpws)
    ImageView reshowpwsImg;
    String phone;
    /**
     * Set only by the text watcher; true exactly when the code, password and repeat fields are all
     * non-empty.
     */
    boolean isNext;
    /**
     * Replaced by each startTimer call; onDestroy cancels whichever one is stored last.
     */
    CountDownTimer timer;

    private SecurityCodeDialog securityCodeDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // A phone number picks one format string; any other account, such as an email, picks the
        // other. Both insert the account.
        if(StringUtils.isPhone(phone)){
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong), phone));
        }else{
            titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong_you), phone));
        }

        // Focus goes to the code field 400 ms after creation, and the soft keyboard is shown for
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vcodeEdit.setFocusable(true);
                vcodeEdit.requestFocus();
                InputMethodManager inputManager =  (InputMethodManager)vcodeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(vcodeEdit, 0);
            }
        }, 400);
        // The countdown starts at once, because step one opens this screen from its
        // sendVcodeSuccess callback.
        startTimer();
        presenter = DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().presenter();
        // Registers this activity for review-password results; onDestroy clears it.
        presenter.setReviewPasswordView(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password2;
    }

    /**
     * Runs on edits in any of the listed views. For example, code "1234" with an empty repeat
     * field leaves isNext false and keeps the layout_login_lan1 background.
     */
    @OnTextChanged({2131690181, 2131690271, 2131690272, 2131690184})
    protected void OnTextChaged(){
        String vcode = vcodeEdit.getText().toString();
        String psw = passwordEdit.getText().toString();
        String repsw = repasswordEdit.getText().toString();
        if(TextUtils.isEmpty(vcode) || TextUtils.isEmpty(psw) ||TextUtils.isEmpty(repsw)){
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
            isNext = false;
        }else{
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext = true;
        }
    }
    @OnClick({2131690269, 2131690182, 2131690272, 2131690185, 2131690186})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_back:
                finish();
                break;
            case R.id.activity_review2_time:   //点击获取验证码
                // A resend is allowed only when the label is exactly "重发", which only onFinish
                // sets. While counting, the label reads like "42s", so taps do nothing.
                String timeStr = timeText.getText().toString();
                if (timeStr.equals("重发")) {
                    showSecurityDialog();
                }
                break;
            case R.id.activity_review2_showpws:
                // The current state is read back from the field's input type, and the eye icon is
                // swapped to match the type being set.
                if(passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD){
                    showpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_reshowpws:
                if(repasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD){
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    repasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    repasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    reshowpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_next:
                // When isNext is false the tap is ignored without a message.
                if(isNext){
                    String password = passwordEdit.getText().toString();
                    String repassword = repasswordEdit.getText().toString();
                    String vcode = vcodeEdit.getText().toString();
                    // Both entries must be 6 to 20 characters inclusive before equality is
                    // checked. "abc12" (5 characters) gets the length toast even if both entries
                    // match; "abcdef" versus "abcdeg" gets the mismatch toast. The reset uses the
                    // account from the intent, not an editable field.
                    if( password.length() >= 6 && password.length() <= 20 && repassword.length() >= 6 && repassword.length() <= 20){
                        if(!password.equals(repassword)){
                            ToastUtils.showToast("新密码与再次输入密码不一致");
                            return;
                        }
                        if (presenter != null) {
                            presenter.reviewPassword(phone, password, vcode);
                        }
                    }else{
                        ToastUtils.showToast("密码限制长度在6-20位");
                    }
                }
                break;
        }
    }

    /**
     * Same lazy setup as step one: the dialog is built once, and a fresh captcha is fetched before
     * each show.
     */
    private void showSecurityDialog() {
        if (securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder()
                    .setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }
    /**
     * Restores the countdown look and runs 60000 ms in 1000 ms ticks. onTick shows whole seconds
     * left, rounded down, so 42900 ms remaining displays "42s".
     */
    void startTimer() {
        timeText.setText("60s");
        timeText.setTextColor(getResources().getColor(R.color.hui7));
        timeText.setBackgroundResource(R.color.transparent);
        timeText.setTextSize(16);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Setting this exact text is what onClick checks before it allows a resend.
                timeText.setText("重发");
                timeText.setTextColor(getResources().getColor(R.color.lan));
                timeText.setBackgroundResource(R.drawable.layout_edittext_lan);
                timeText.setTextSize(12);
            }
        };

        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from updating views after the activity is destroyed.
        if(timer != null){
            timer.cancel();
        }
        if(presenter != null){
            // Detaching the view keeps the presenter from calling back into a destroyed activity.
            presenter.setReviewPasswordView(null);
        }
        super.onDestroy();
    }



    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    public void sendVcodeFail(String phone) {

    }


    @Override
    public void sendVcodeSuccess(String phone) {
        // A successful resend restarts the countdown, which switches the label away from "重发" so
        // no further resend is possible until it finishes again.
        ToastUtils.showToast("发送验证码成功");
        startTimer();
    }

    @Override
    public void reviewPasswordFail() {

    }

    @Override
    public void reviewPasswordSuccess(String phone,String password) {
        // On success this screen only shows a toast and finishes; it does not navigate anywhere
        // itself.
        ToastUtils.showToast("找回成功");
        finish();
    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        // Resends for the account received in the intent, with type "forget" and the captcha key
        // and answer from the dialog.
        if (presenter != null) {
            presenter.sendVcode(phone, "forget", mHashkey, answer);
        }
    }
}

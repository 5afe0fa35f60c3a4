/*
 * Runs the second step of phone registration, entered with the number in the "phone" extra. On
 * start it shows that number in the title, focuses the code field with the keyboard, and starts a
 * 60-second countdown on timeText. When the countdown ends, timeText reads "重发", and tapping it
 * opens a captcha dialog. The dialog's OK asks the presenter to send a new code, and a successful
 * send restarts the countdown. The next button works only when both fields hold text and the
 * password is 6 to 20 characters long. A successful registration opens LoginedSetProfilActivity,
 * returns RESULT_OK and closes this screen.
 */
package com.ixtevan.shao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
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
import com.ixtevan.shao.presenter.impl.RegisterContrack;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

public class Register2Activity extends BaseActivity implements RegisterContrack.View,RegisterContrack.RegisterView,SecurityCodeDialog.OnOkClickListener {
    @BindView(R.id.activity_register2_back)
    ImageView backImg;
    @BindView(R.id.activity_register2_title)
    TextView titleText;
    @BindView(R.id.activity_register2_vcode)
    AppCompatEditText vcodeEdit;
    @BindView(R.id.activity_register2_time)
    TextView timeText;
    @BindView(R.id.activity_register2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_register2_showpws)
    ImageView showpwsImg;
    @BindView(R.id.activity_register2_next)
    TextView nextText;

    /**
     * Read once in onCreate and passed unchanged to the title, presenter.sendVcode and
     * presenter.register.
     */
    String phone;
    /**
     * Replaced on every startTimer call, so only the latest countdown is held and cancelled in
     * onDestroy.
     */
    CountDownTimer timer;

    /**
     * Assigned only in setPresenter, so it stays null until that runs. The null checks in onClick
     * and onOkClicked skip any request until then.
     */
    RegisterContrack.Presenter presenter;
    /**
     * Mirrors whether both fields are non-empty, recomputed by OntextChaged on every edit to
     * either field.
     */
    boolean isNext;
    /**
     * Created on the first resend tap and reused for every later one.
     */
    private SecurityCodeDialog securityCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone=getIntent().getStringExtra("phone");

        titleText.setText(String.format(getResources().getString(R.string.yanzhengmayifasong),phone));
        //输入法
        new Handler().postDelayed(new Runnable(){
            public void run() {
                vcodeEdit.setFocusable(true);
                vcodeEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) vcodeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(vcodeEdit, 0);
            }

        }, 400);
        //开始计时
        startTimer();
        // Passes this activity as both view roles of RegisterModule. The returned presenter is not
        // stored here; the field is only set through setPresenter.
        DaggerRegisterComponent.builder().registerModule(new RegisterModule(this,this)).build().presenter();
    }

    /**
     * Restores the countdown style that onFinish changed, then starts a 60 s timer ticking every
     * second. Integer division floors the seconds, so 59 999 ms left shows "59s".
     */
    void startTimer(){
        timeText.setText(  "60s");
        timeText.setTextColor(getResources().getColor(R.color.hui7));
        timeText.setBackgroundResource(R.color.transparent);
        timeText.setTextSize(16);
        timer=new CountDownTimer( 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(  millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // onClick compares timeText against this exact string, so a resend is possible
                // only once the countdown has finished.
                timeText.setText(  "重发");
                timeText.setTextColor(getResources().getColor(R.color.lan));
                timeText.setBackgroundResource(R.drawable.layout_edittext_lan);
                timeText.setTextSize(12);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Bound to both fields, so any edit in either one re-evaluates whether the next button is
     * active.
     */
    @OnTextChanged({R.id.activity_register2_vcode,R.id.activity_register2_password})
    protected void OntextChaged(){
        String vcode=vcodeEdit.getText().toString();
        String psw=passwordEdit.getText().toString();
        if (TextUtils.isEmpty(vcode)||TextUtils.isEmpty(psw)){
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
            isNext=false;

        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext=true;

        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_register2;
    }

    @OnClick({R.id.activity_register2_back,R.id.activity_register2_time,R.id.activity_register2_next,R.id.activity_register2_showpws})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_register2_back: finish(); break;
            case R.id.activity_register2_time:
                // While the countdown still shows seconds, tapping it does nothing.
                if (timeText.getText().toString().equals("重发")){
                    showSecurityDialog();
                }

                break;

            case R.id.activity_register2_showpws:
                // Toggles the input type between 128 and 129 and swaps the icon to match. Any
                // other current value switches to 128.
                if (passwordEdit.getInputType()==128){
                    passwordEdit.setInputType(129);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                }else {
                    passwordEdit.setInputType(128);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_register2_next:
                if (isNext){
                    String password=passwordEdit.getText().toString();
                    String vcode=vcodeEdit.getText().toString();
                    // The length is checked only after isNext is true. For example, a 5- or
                    // 21-character password shows the toast and stops, while one of 6 characters
                    // goes on.
                    if(password.length()<6||password.length()>20){
                        ToastUtils.showToast("密码限制长度在6-20位");
                        return;
                }
                    // The progress indicator is shown only when a request is actually sent. With
                    // no presenter, nothing happens.
                    if (presenter!=null) {
                        MyProgressUtil.showProgress(this);
                        presenter.register(phone,password,vcode);
                    }
                }
                break;
        }
    }
    /**
     * Each time the dialog is shown, it reloads a fresh captcha image before appearing.
     */
    private void showSecurityDialog() {
        if(securityCodeDialog == null) {
            securityCodeDialog = new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    @Override
    public void sendVcodeSuccess(String phone) {
        ToastUtils.showToast("发送验证码成功");
        // A send is only possible after the countdown finished, so the new timer replaces one that
        // has already ended.
        startTimer();
    }

    @Override
    public void sendVcodeFail(String phone) {

    }

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void registerSuccess(String phone,String password) {
        Intent intent=new Intent(this, LoginedSetProfilActivity.class);
        startActivity(intent);

        // The caller receives RESULT_OK while the profile screen is started on top.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registerFail() {

    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        if(presenter!=null){
            presenter.sendVcode(phone, "register", mHashkey, answer);
        }
    }
}

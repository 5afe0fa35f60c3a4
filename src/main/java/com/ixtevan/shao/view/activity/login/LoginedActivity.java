/*
 * Logs in with a password for the phone number passed in the phone extra, which is also shown in
 * the title. The soft keyboard is opened on the password field after a delay, and each password
 * edit updates both the login button's background and the isLogin flag. A login tap hands the
 * phone and password to the presenter. Success sets RESULT_OK and closes, while the forgot link
 * passes the same number on to ReviewPassword1Activity.
 */
package com.ixtevan.shao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixtevan.shao.interanl.component.DaggerLoginComponent;
import com.ixtevan.shao.model.LoginModule;
import com.ixtevan.shao.presenter.impl.LoginContract;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;

public class LoginedActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.activity_logined_back)
    ImageView backImg;
    @BindView(R.id.activity_login_nomal_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_login_nomal_showpws)
    ImageView showpwsImg;
    @BindView(R.id.activity_logined_login)
    TextView loginText;
    @BindView(R.id.activity_logined_forget)
    TextView forgetText;
    @BindView(R.id.activity_logined_title)
    TextView titleText;
    String phone;
    boolean isLogin;
    LoginContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the caller sent no phone extra; the title and the later login call use it
        // as is.
        phone = getIntent().getStringExtra("phone");
        titleText.setText(String.format(getResources().getString(R.string.shiyongshoujihao), phone));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                passwordEdit.setFocusable(true);
                passwordEdit.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) passwordEdit.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(passwordEdit, 0);
            }
        }, 400);
        // The component builds the presenter with this view inside LoginModule; this activity
        // keeps the presenter only through setPresenter.
        DaggerLoginComponent.builder().loginModule(new LoginModule(this)).build().loginPresenter();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_logined;
    }

    /**
     * Runs on every password edit: empty input gives the lan1 background and isLogin false, and
     * any other text gives lan and true.
     */
    @OnTextChanged(R.id.activity_login_nomal_password) protected void OntextChaged() {
        String psw = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            loginText.setBackgroundResource(R.drawable.layout_login_lan1);
            isLogin = false;
        } else {
            loginText.setBackgroundResource(R.drawable.layout_login_lan);
            isLogin = true;
        }
    }

    @OnClick({R.id.activity_login_nomal_showpws, R.id.activity_logined_login, R.id.activity_logined_back,
        R.id.activity_logined_forget}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_nomal_showpws:
                // Compares the input type with the bare password variation: a match sets
                // class-text plus the password variation, and otherwise the bare value is set, so
                // each tap alternates between the two and swaps the icon to match.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    showpwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_logined_login:
                //登录
                if (isLogin && presenter != null) {
                    // Reached only when a password is typed and a presenter has been set;
                    // otherwise the tap is ignored.
                    presenter.login(phone, passwordEdit.getText().toString());
                }
                break;
            case R.id.activity_logined_back:
                finish();
                break;
            case R.id.activity_logined_forget:
                Intent intent = new Intent(this, ReviewPassword1Activity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // RESULT_OK reports success to an activity that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFail(String msg) {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }
}

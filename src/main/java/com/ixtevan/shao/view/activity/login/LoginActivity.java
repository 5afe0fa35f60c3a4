/*
 * Runs a login screen where the user types an account and password, then hands them to a login
 * presenter once both are filled in and the account looks like a phone number or an email. Text
 * and focus listeners keep the login button's background, the isLogin flag and the two field icons
 * in step with what is typed. The activity registers on the RxBus in onCreate and unregisters in
 * onDestroy, and a "loginsuccess" event closes the screen. The presenter arrives through
 * setPresenter, and login clicks do nothing while it is still null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerLoginComponent;
import com.ixtevan.shao.model.LoginModule;
import com.ixtevan.shao.presenter.impl.LoginContract;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.activity_login_nomal_phone)
    AppCompatEditText phoneEdit;
    @BindView(R.id.activity_login_nomal_deletePhone)
    ImageView deletePhoneImg;
    @BindView(R.id.activity_login_nomal_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_login_nomal_showpws)
    ImageView showPwsImg;
    @BindView(R.id.activity_login_nomal_cancle)
    TextView cancleText;
    @BindView(R.id.activity_login_nomal_login)
    TextView loginTextview;
    @BindView(R.id.activity_login_nomal_forget)
    TextView forgetTextview;
    @BindView(R.id.activity_login_nomal)
    RelativeLayout activityLoginNomal;

    /**
     * Null until setPresenter is called; the login click checks for null before using it.
     */
    LoginContract.Presenter loginPresenter;
    /**
     * True only while both fields are non-empty. OntextChaged recomputes it on every edit, and the
     * login click is ignored while it is false.
     */
    boolean isLogin;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
       // Focuses the account field and opens the soft keyboard 400 ms later, after onCreate has
       // returned, rather than straight away during setup.
       new Handler().postDelayed(new Runnable() {
           public void run() {
               phoneEdit.setFocusable(true);
               phoneEdit.requestFocus();
               InputMethodManager inputManager = (InputMethodManager) phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
               inputManager.showSoftInput(phoneEdit, 0);
           }
       }, 400);

        DaggerLoginComponent.builder().loginModule(new LoginModule(this)).build().loginPresenter();
        // Pre-fills the account with the stored username and puts the caret after its last
        // character, so the user can keep typing or edit from the end.
        phoneEdit.setText(SharedPreferencesUtil.instance().getUsername());
        phoneEdit.setSelection(phoneEdit.getText().toString().length());

    }

    @OnTextChanged({R.id.activity_login_nomal_phone, R.id.activity_login_nomal_password})
    protected void OntextChaged() {
        String phone = phoneEdit.getText().toString();
        String psw = passwordEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psw)) {
            loginTextview.setBackgroundResource(R.drawable.layout_login_lan);
            isLogin = true;
        } else {
            loginTextview.setBackgroundResource(R.drawable.layout_login_lan1);
            isLogin = false;
        }
    }

    @OnFocusChange({R.id.activity_login_nomal_phone, R.id.activity_login_nomal_password})
    protected void onFocusChage(View view, boolean hasFocus) {
        if (view.getId() == R.id.activity_login_nomal_phone) {
            if (hasFocus) {
                deletePhoneImg.setVisibility(View.VISIBLE);
            } else {
                deletePhoneImg.setVisibility(View.GONE);
            }
        } else {
            if (hasFocus) {
                showPwsImg.setVisibility(View.VISIBLE);
            } else {
                showPwsImg.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login_nomal;
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
    }

    @Override
    public void onLoginFail(String msg) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.activity_login_nomal_cancle, R.id.activity_login_nomal_login, R.id.activity_login_nomal_forget,
            R.id.activity_login_nomal_quick, R.id.activity_login_nomal_deletePhone, R.id.activity_login_nomal_showpws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_nomal_cancle:
                finish();
                break;
                case R.id.activity_login_nomal_login:
                // A tap while either field is empty, or before the presenter is set, does nothing.
                // Otherwise the raw account text must pass ContextUtils.isPhone or isEmail; if it
                // fails both, a toast asks for a correct account and no login call is made.
                if (isLogin && loginPresenter != null) {
                    if (ContextUtils.isPhone(phoneEdit.getText().toString()) || ContextUtils.isEmail(phoneEdit.getText().toString())) {
                        loginPresenter.login(phoneEdit.getText().toString(), passwordEdit.getText().toString());
                    }else{
                        ToastUtils.showToast("请输入正确帐号");
                    }
                }
                break;
            case R.id.activity_login_nomal_forget:
                Intent intent=new Intent(this,ReviewPassword1Activity.class);
                startActivity(intent);
                break;
            case R.id.activity_login_nomal_quick:
                startIntent(LoginRapidActivity.class);
                break;
            case R.id.activity_login_nomal_deletePhone:
                // Clearing the account fires OntextChaged, which turns isLogin off and restores
                // the layout_login_lan1 background.
                phoneEdit.setText("");
                break;
            case R.id.activity_login_nomal_showpws:
                // Switches between two input types. If the field's type equals exactly the bare
                // password-variation value, it gets the text class combined with that variation
                // and the bukejian icon. Any other type is replaced by the bare variation with the
                // kejian icon.
                if(passwordEdit.getInputType()==InputType.TYPE_TEXT_VARIATION_PASSWORD){
                    showPwsImg.setImageResource(R.drawable.login_icon_input_bukejian);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showPwsImg.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        loginPresenter = presenter;
    }
    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        if ("yingyongbao".contains("zhihuitui")) {
            TalkingDataAppCpa.onRegister(loginBean.getId());
        }
        finish();
    }

    @Override
    protected void onDestroy() {

        // Unregisters before super.onDestroy so the bus stops delivering events to this activity
        // once it is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}

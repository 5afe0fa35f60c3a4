/*
 * Starts registration by collecting a phone number and asking the presenter to send an SMS code. A
 * non-empty number that passes ContextUtils.isPhone opens a captcha dialog, and its OK callback
 * sends the phone with the captcha key and answer. Success opens Register2Activity and an
 * already-registered number opens LoginedActivity, both with request code 100. When either returns
 * RESULT_OK, this screen finishes as well.
 */
package com.ixtevan.shao.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.tt.retrofit.ToastUtils;

/**
 * 注册1
 */
public class Register1Activity extends BaseActivity implements RegisterContrack.View,SecurityCodeDialog.OnOkClickListener{

    @BindView(R.id.activity_register1_cancle)
    TextView cancle;
    @BindView(R.id.activity_register1_phone)
    AppCompatEditText phoneEdit;
    @BindView(R.id.activity_register1_deletePhone)
    ImageView deletePhoneImg;
    @BindView(R.id.activity_register1_next)
    TextView nextText;

    /**
     * Set only through setPresenter; onOkClicked sends nothing while it is null.
     */
    RegisterContrack.Presenter presenter;
    /**
     * Created on the first tap of next and reused afterwards.
     */
    private SecurityCodeDialog securityCodeDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 延迟获取焦点并弹出软键盘 */
        new Handler().postDelayed(new Runnable(){
            public void run() {
                phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager)phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 400);
        // The return value is discarded; the presenter arrives through setPresenter.
        DaggerRegisterComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .presenter();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register1;
    }

    @OnTextChanged(R.id.activity_register1_phone)
    protected void onTextChanged() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }

    @OnClick({R.id.activity_register1_cancle, R.id.activity_register1_next, R.id.activity_register1_deletePhone})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_register1_cancle) {
            finish();
        } else if (id == R.id.activity_register1_next) {
            String phone = phoneEdit.getText().toString();
            /** 对手机号合法性校验 */
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            if (!ContextUtils.isPhone(phone)) {
                ToastUtils.showToast("请输入正确手机号");
                return;
            }
            showSecurityDialog();
        } else if (id == R.id.activity_register1_deletePhone) {
            phoneEdit.setText("");
        }
    }
    /**
     * 显示安全验证的Dialog
     */
    private void showSecurityDialog() {
        // Built once; later calls only refresh the captcha image before showing the same dialog.
        if (securityCodeDialog == null){
            securityCodeDialog=new SecurityCodeDialog(this);
            securityCodeDialog.builder().setCanceledOnTouchOutside(true);
            securityCodeDialog.setOnOkClickListener(this);
        }
        securityCodeDialog.get_captcha_image();
        securityCodeDialog.show();
    }

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The toast marks this as the already-registered case; the phone is passed to LoginedActivity
     * so it can be used there.
     */
    @Override
    public void sendVcodeFail(String phone) {
        ToastUtils.showToast("手机号已注册");
        Intent intent = new Intent(this, LoginedActivity.class);
        intent.putExtra("phone",phone);
        startActivityForResult(intent, 100);
        /** 手机号已存在 */
    }

    @Override
    public void sendVcodeSuccess(String phone) {
        /** 发送验证码成功 */
        Intent intent = new Intent(this, Register2Activity.class);
        intent.putExtra("phone",phone);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 covers both follow-up screens; a RESULT_OK from either closes this one
        // too.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOkClicked(String mHashkey, String answer) {
        // Reads the phone field at OK time and sends it with the captcha key and answer, using the
        // purpose "register".
        String phone = phoneEdit.getText().toString();
        if (presenter != null) {
            /** 请求发送短信验证码 */
            presenter.sendVcode(phone, "register",mHashkey,answer);
        }
    }
}

/*
 * First step of password recovery: the user types a phone number or email, then passes a captcha
 * dialog before a verification code is requested. Next checks the input format and opens the
 * dialog. The dialog's OK calls onOkClicked, which asks the presenter to send a code of type
 * "forget". When the presenter reports success through sendVcodeSuccess, the second step opens
 * with that account. The activity also listens on RxBus between onCreate and onDestroy, and closes
 * itself when a "reviewpassword" event arrives.
 */
package com.ixtevan.shao.view.activity.login;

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

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerRegisterComponent;
import com.ixtevan.shao.model.RegisterModule;
import com.ixtevan.shao.presenter.impl.RegisterContrack;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.SecurityCodeDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ReviewPassword1Activity extends BaseActivity implements  RegisterContrack.View, SecurityCodeDialog.OnOkClickListener {

    @BindView(R.id.activity_review_password1_deletePhone)
    ImageView deletePhoneImg;
    @BindView(R.id.activity_review_password1_next)
    TextView nextText;
    @BindView(R.id.activity_review_password1_phone)
    AppCompatEditText phoneEdit;
    /**
     * Built in onCreate with this activity as its view; setPresenter ignores its argument, so this
     * field is the only reference used.
     */
    RegisterContrack.Presenter presenter;
    String phone;

    /**
     * Created on first use and reused for later Next taps.
     */
    private SecurityCodeDialog securityCodeDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone extra is optional; the field is prefilled only when it is non-empty. phoneEdit
        // is used right after super.onCreate, so the views must already be bound by then.
        phone = getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)){
            phoneEdit.setText(phone);
        }
        // Focus and the soft keyboard are requested 400 ms after creation on a Handler tied to the
        // calling (main) thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
                InputMethodManager inputManager =  (InputMethodManager)phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 400);

        presenter = DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().presenter();
        // Registration lets onreviewSuccess receive bus events; it must stay paired with the
        // unregister in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password1;
    }

    /**
     * Only changes the Next background (layout_login_lan1 when empty, layout_login_lan otherwise);
     * onClick checks the input again on its own.
     */
    @OnTextChanged(R.id.activity_review_password1_phone)
    protected void onTextChanged(){
        String phone = phoneEdit.getText().toString();
        if(TextUtils.isEmpty(phone)){
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
        }else{
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }
    @OnClick({R.id.activity_review_password1_cancle, R.id.activity_review_password1_next, R.id.activity_review_password1_deletePhone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_review_password1_cancle:
                finish();
                break;
            case R.id.activity_review_password1_deletePhone:
                phoneEdit.setText("");
                break;
            case R.id.activity_review_password1_next:
                // Empty input is ignored without feedback. Input that is neither a phone number
                // nor an email, such as "abc", shows a toast. Only a valid account opens the
                // captcha dialog.
                String phone = phoneEdit.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    // nothing entered yet
                }else if(ContextUtils.isPhone(phone)|| ContextUtils.isEmail(phone)){
                    showSecurityDialog();
                }else{
                    ToastUtils.showToast("请输入正确帐号");
                }
                break;
        }
    }

    /**
     * The dialog is configured once. Each time it is shown, get_captcha_image runs first so a
     * fresh captcha accompanies every attempt.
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

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    public void sendVcodeFail(String phone) {

    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * A "reviewpassword" bus event closes this screen, so finishing the reset does not return the
     * user to step one.
     */
    @Subscribe(tags = @Tag("reviewpassword"))
    public void onreviewSuccess(BaseBean baseBean) {
        finish();
    }


    /**
     * Forwards the phone that the presenter reports, not whatever the edit text holds at this
     * moment.
     */
    @Override
    public void sendVcodeSuccess(String phone) {
        Intent intent = new Intent(ReviewPassword1Activity.this, ReviewPassword2Activity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Reads the account from the edit text again when OK is pressed, so edits made after Next are
     * what gets sent along with the captcha key and answer.
     */
    @Override
    public void onOkClicked(String mHashkey, String answer) {
        String phone = phoneEdit.getText().toString();
        if (presenter != null) {
            presenter.sendVcode(phone, "forget", mHashkey, answer);
        }
    }
}

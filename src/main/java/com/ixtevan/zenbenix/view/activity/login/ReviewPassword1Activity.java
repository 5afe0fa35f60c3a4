/*
 * First step of account recovery: it collects a phone number or email, checks its form, opens a
 * captcha dialog, and on the dialog's confirmation asks the presenter to send a verification code
 * with the "forget" purpose. When the presenter reports success, the account goes to
 * ReviewPassword2Activity as the "phone" extra. The activity is registered on RxBus from onCreate
 * until onDestroy and finishes itself when an event tagged "reviewpassword" arrives.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerRegisterComponent;
import com.ixtevan.zenbenix.model.RegisterModule;
import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.SecurityCodeDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ReviewPassword1Activity extends BaseActivity implements RegisterContrack.View, SecurityCodeDialog.OnOkClickListener {
    @BindView(R.id.activity_review_password1_deletePhone)
    ImageView deletePhoneImg;
    @BindView(R.id.activity_review_password1_next)
    TextView nextText;
    @BindView(R.id.activity_review_password1_phone)
    AppCompatEditText phoneEdit;

    RegisterContrack.Presenter presenter;
    /**
     * Prefill value from the launching intent. The button handlers read the edit text, not this
     * field, so later edits win over it.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty extra leaves the field blank. phoneEdit must already be bound once
        // super.onCreate returns, because it is used right here.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }

        // Focus and the keyboard request run 400 ms later through the view's message queue, not
        // inside onCreate.
        phoneEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 400);

        // The module gets this activity as its view, so presenter callbacks such as
        // sendVcodeSuccess come back to this instance.
        presenter = DaggerRegisterComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .presenter();

        // Paired with the unregister in onDestroy; onreviewSuccess can only fire while registered.
        RxBus.get().register(this);

    }

    /**
     * Only swaps the button background between the two drawables. The emptiness check that
     * actually blocks the action is repeated in onClick.
     */
    @OnTextChanged({R.id.activity_review_password1_phone})
    protected void onTextChanged() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            nextText.setBackgroundResource(R.drawable.layout_login_lan1);
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
        }
    }

    @OnClick({R.id.activity_review_password1_cancle, R.id.activity_review_password1_next, R.id.activity_review_password1_deletePhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review_password1_cancle:
                finish();
                break;
            case R.id.activity_review_password1_deletePhone:
                phoneEdit.setText("");
                break;
            case R.id.activity_review_password1_next:
                String phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // The account must pass either the phone check or the email check. Text that
                // passes neither shows a toast and returns before any dialog opens.
                if (!ContextUtils.isPhone(phone) && !ContextUtils.isEmail(phone)) {
                    ToastUtils.showToast("请输入正确帐号");
                    return;
                }
                showSecurityDialog();
                break;
        }
    }

    private SecurityCodeDialog securityCodeDialog;

    /**
     * The dialog is built once and reused. Each showing first requests a fresh captcha image.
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

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Finishes this screen when the tagged event is posted, which removes it from the back stack.
     */
    @Subscribe(tags = {@Tag("reviewpassword")})
    public void onreviewSuccess(BaseBean baseBean) {
        finish();
    }

    /**
     * Starts the code-entry step without finishing this one. This screen closes later through the
     * RxBus event or the cancel button.
     */
    @Override
    public void sendVcodeSuccess(String phone) {
        Intent intent = new Intent(this, ReviewPassword2Activity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    public void sendVcodeFail(String msg) {

    }

    @Override
    public void setPresenter(RegisterContrack.Presenter presenter) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_review_password1;
    }

    @Override
    public void onOkClicked(String captcha_code, String captcha_id) {
        // Sends whatever the field holds now, not the intent extra.
        String phone = phoneEdit.getText().toString();
        if (presenter != null) {
            presenter.sendVcode(phone, "forget", captcha_code, captcha_id);
        }
    }
}

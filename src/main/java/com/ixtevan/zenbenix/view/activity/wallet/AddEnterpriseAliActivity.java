/*
 * Lets the user enter an enterprise Alipay account and send it to the server. On create, the
 * activity takes the sticky UserProfileBean from RxBus to show the company name. It also attaches
 * a text watcher that, after every edit, recomputes the isSubmit flag and the submit button's
 * background. A submit click only proceeds while that flag is true. submitData then strips spaces,
 * sends the account with the session token, updates the shared profile bean, shows a toast and
 * closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AddEnterpriseAliActivity extends BaseActivity {

    @BindView(R.id.add_ali_name)
    TextView username;
    @BindView(R.id.add_ali_account)
    EditText accountEdit;
    @BindView(R.id.add_ali_account_delete)
    ImageView accountDeleteImg;
    @BindView(R.id.add_ali_submit)
    TextView submitText;
    @BindView(R.id.add_ali_provide)
    TextView provideText;

    /**
     * Sticky profile taken from RxBus, possibly null. On success the new account is written into
     * this same object, so other holders of the bean see the change.
     */
    UserProfileBean userProfileBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("添加企业支付宝");

        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null){
            username.setText(userProfileBean.getCompany_name());
        }

        provideText.setText(String.format(getString(R.string.benfuwuyou),"示例科技"));

        // Removing before adding keeps the watcher from being registered twice on the field.
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);
        // Runs once so the button state matches the initial text before the user types anything.
        isSubmit();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_ali;
    }

    @OnClick({R.id.add_ali_account_delete,R.id.add_ali_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.add_ali_account_delete:

                // Clearing the field fires afterTextChanged, which turns the submit state off
                // again.
                accountEdit.setText("");

                break;
            case R.id.add_ali_submit:
                if(isSubmit){


                    submitData();
                }
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            isSubmit();
        }
    };
    /**
     * Written only by isSubmit(), and read by onClick to block submitting an empty account.
     */
    boolean isSubmit;
    void isSubmit(){
        // Every space is removed, not just the ends, so "  " counts as empty and "ab c" becomes
        // "abc".
        String account = accountEdit.getText().toString().replaceAll(" ","");
        if(TextUtils.isEmpty(account)){
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
            return;
        }
        submitText.setBackgroundResource(R.drawable.layout_login_lan);
        isSubmit = true;
    }

    void submitData(){

        String token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token no request is sent and the screen stays open.
        if(token == null){
            return;
        }

        // Recomputed the same way as in isSubmit(), so the sent value matches what enabled the
        // button.
        String account = accountEdit.getText().toString().replaceAll(" ","");

        Map<String,String> params = new HashMap<>();
        params.put("alipay",account);
        params.put("t","com");
        params.put("session_token",token);

        ZenbeNixApi.put_margin_alipay(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(userProfileBean != null){
                    // The wording depends on whether the profile already held an enterprise
                    // account, so the check must run before setAlipay_com overwrites it.
                    ToastUtils.showToast( !TextUtils.isEmpty(userProfileBean.getAlipay_com()) ? "修改成功" : "添加成功" );
                    userProfileBean.setAlipay_com(account);
                }else {
                    ToastUtils.showToast( "添加成功" );
                }

                AddEnterpriseAliActivity.this.finish();
            }

            // On failure nothing is shown or changed, and the activity stays open with the entered
            // text.
            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

}

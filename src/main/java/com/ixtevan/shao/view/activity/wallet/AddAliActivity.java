/*
 * Collects a payment account for the signed-in user and sends it to the server. onCreate shows the
 * real name from a sticky UserProfileBean on RxBus. It also watches the account field so the
 * submit button is only active when the field holds non-space text. On submit, the space-stripped
 * account and the stored session token go to put_margin_alipay. On success the cached profile
 * object is updated and the screen closes.
 */
package com.ixtevan.shao.view.activity.wallet;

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

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AddAliActivity extends BaseActivity {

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
     * Set from the sticky RxBus event in onCreate and may stay null, so both onCreate and
     * submitData check it before use.
     */
    UserProfileBean userProfileBean;
    /**
     * Written only by isSubmit() and read by onClick, so a tap on the submit button is ignored
     * while the account is empty.
     */
    boolean isSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加支付宝");
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            username.setText(userProfileBean.getReal_name());
        }
        provideText.setText(String.format(getString(R.string.benfuwuyou), "示例科技"));
        // Removing before adding means this watcher is registered on the field at most once.
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);

        // Evaluates the starting text so the button begins grey and disabled for an empty field.
        isSubmit();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_ali;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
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
            // Re-checks after every edit, including the clear done by the delete icon.
            isSubmit();
        }
    };

    @OnClick({R.id.add_ali_account_delete, R.id.add_ali_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_ali_account_delete:
                accountEdit.setText("");
                break;
            case R.id.add_ali_submit:
                if (isSubmit)
                submitData();
                break;
        }
    }

    void isSubmit(){
        // All spaces are removed, so "  " counts as empty and "12 34" becomes "1234"; submitData
        // strips the same way, so the value checked is the value sent.
        String account = accountEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(account)){
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        }else {
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    void submitData(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no stored token the tap does nothing and the screen stays open.
        if (session_token != null){
            final String account = accountEdit.getText().toString().replaceAll(" ", "");
            Map<String, String> map = new HashMap<>();
            map.put("alipay", account);
            map.put("session_token", session_token);
            ZenbeNixApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (userProfileBean != null){
                        // The message depends on the previous alipay value, which must be read
                        // before setAlipay overwrites it on the next line.
                        ToastUtils.showToast(TextUtils.isEmpty(userProfileBean.getAlipay()) ? "添加成功" : "修改成功");
                        userProfileBean.setAlipay(account);
                    }else {
                        ToastUtils.showToast("添加成功");
                    }
                    // Only a successful response closes the screen; onFail leaves it open for
                    // another try.
                    finish();
                }
                @Override
                public void onFail() {

                }
            });
        }
    }
}

/*
 * Lets the user enter an alipay account for the logged-in profile and sends it to the server.
 * onCreate reads the real name from a sticky UserProfileBean event. A text watcher re-runs
 * isSubmit after each edit, which greys or colours the submit button and sets the isSubmit flag
 * that onClick checks before submitData runs. On a successful response the activity shows a toast,
 * updates the profile's alipay field when a profile was found, and closes.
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

/**
 * 添加支付宝账户
 */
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
    boolean isSubmit;
    /**
     * Sticky profile read in onCreate. When it is null the name stays blank and a successful
     * submit always shows the add message.
     */
    UserProfileBean userProfileBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加支付宝");
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            username.setText(userProfileBean.getReal_name());
        }
        provideText.setText(String.format(getString(R.string.benfuwuyou), "示例科技"));
        // Removing the watcher first keeps it registered only once on this field.
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);
        // Sets the starting button state: with an empty field the button starts grey and
        // submitting is off.
        isSubmit();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isSubmit();
        }
    };

    @OnClick({R.id.add_ali_account_delete, R.id.add_ali_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ali_account_delete:
                // Clearing the text fires the watcher, so the button turns grey again.
                accountEdit.setText("");
                break;
            case R.id.add_ali_submit:
                // Taps on a grey button do nothing.
                if (isSubmit) submitData();
                break;
            default:
                break;
        }
    }

    void isSubmit() {
        // Spaces are removed before the check, so input of only spaces such as "  " counts as
        // empty and keeps the button disabled.
        if (TextUtils.isEmpty(accountEdit.getText().toString().replaceAll(" ", ""))) {
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    void submitData() {
        // Without a stored session token nothing is sent and the screen stays open.
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token == null)
            return;
        // The account is sent with all spaces stripped, so "a b" is sent as "ab".
        String account = accountEdit.getText().toString().replaceAll(" ", "");
        Map<String, String> map = new HashMap<>();
        map.put("alipay", account);
        map.put("session_token", token);

        ZenbeNixApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (userProfileBean != null) {
                    // An existing alipay account shows the edit message, otherwise the add message.
                    // The new account is then stored on the profile object held here.
                    ToastUtils.showToast(!TextUtils.isEmpty(userProfileBean.getAlipay()) ? "修改成功" : "添加成功");
                    userProfileBean.setAlipay(account);
                }else {
                    ToastUtils.showToast("添加成功");
                }
                // Reached on every success path, whether or not a profile was held.
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_ali;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}

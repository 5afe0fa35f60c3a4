/*
 * Adds or changes the company Alipay account. The company name comes from a sticky profile event,
 * and a watcher on the account field calls isSubmit() after every edit, so submit is enabled only
 * for non-empty input. Submitting sends the account without spaces, t set to "com" and the session
 * token. On success the held profile is updated and the screen finishes.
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

/**
 * 添加企业支付宝
 */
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
    boolean isSubmit;
    /**
     * Held as a field so the success callback can read and update the same profile instance
     * fetched in onCreate.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加企业支付宝");
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            username.setText(userProfileBean.getCompany_name());
        }
        provideText.setText(String.format(getString(R.string.benfuwuyou), "示例网络"));
        // Removing before adding keeps a single registration of the watcher.
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);
        // Sets the initial button state, which is disabled when the field starts empty.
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
            // Runs after every change, including typing and the clear button.
            isSubmit();
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_add_ali;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.add_ali_account_delete, R.id.add_ali_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ali_account_delete:
                // Clearing the field fires the watcher, which disables submit.
                accountEdit.setText("");
                break;
            case R.id.add_ali_submit:
                // Clicks are ignored while the field is empty.
                if (isSubmit) {
                    submitData();
                }
                break;
        }
    }

    void isSubmit() {
        // Spaces are removed first, so input made only of spaces counts as empty.
        String account = accountEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(account)) {
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    void submitData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token no request is made and the screen stays open.
        if (token != null) {
            // Declared final so the callback can send and then store this same value in the
            // profile.
            final String account = accountEdit.getText().toString().replaceAll(" ", "");
            Map<String, String> map = new HashMap<>();
            map.put("alipay", account);
            map.put("t", "com");
            map.put("session_token", token);
            ZenbeNixApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(BaseBean entity) {
                    // The message depends on whether the profile already has a company alipay
                    // account. The account is
                    // then written into the profile object held here.
                    if (userProfileBean != null) {
                        ToastUtils.showToast(TextUtils.isEmpty(userProfileBean.getAlipay_com()) ? "添加成功" : "修改成功");
                        userProfileBean.setAlipay_com(account);
                    } else {
                        ToastUtils.showToast("添加成功");
                    }
                    // The screen finishes in both branches, whether or not a profile was
                    // available.
                    finish();
                }
            });
        }
    }
}

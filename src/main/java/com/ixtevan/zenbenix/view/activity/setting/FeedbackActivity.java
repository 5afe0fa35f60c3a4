/*
 * Collects feedback text and a contact number and posts them to the server. A shared watcher
 * re-runs isSubmit after every edit of either field. isSubmit redraws the toolbar's submit action:
 * grey with no handler while either field is empty, blue and wired to feedback once both have
 * text. A successful post shows a thank-you toast and closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.feenback_contentEdit)
    EditText feenbackContentEdit;
    @BindView(R.id.feenback_phoneEdit)
    EditText feenbackPhoneEdit;
    TextWatcher textWatcher = new InputTextWatcher();

    class InputTextWatcher implements TextWatcher {
        InputTextWatcher() {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
            FeedbackActivity.this.isSubmit();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        // Removing before adding keeps the same watcher from being registered twice on a field.
        this.feenbackContentEdit.removeTextChangedListener(this.textWatcher);
        this.feenbackContentEdit.addTextChangedListener(this.textWatcher);
        this.feenbackPhoneEdit.removeTextChangedListener(this.textWatcher);
        this.feenbackPhoneEdit.addTextChangedListener(this.textWatcher);
        // Initial call so the submit action starts grey before anything is typed.
        isSubmit();
    }

    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    protected boolean isShowToolbar() {
        return true;
    }

    void isSubmit() {
        String content = this.feenbackContentEdit.getText().toString();
        String phone = this.feenbackPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
            // Null is passed in place of a click handler while either field is empty.
            setRightTitle("提交", getResources().getColor(R.color.hui3), null);
        } else {
            // Each edit with both fields filled installs a fresh listener that submits the current
            // field text.
            setRightTitle("提交", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                public void onClick(View v) {
                    FeedbackActivity.this.feedback();
                }
            });
        }
    }

    void feedback() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap();
        String content = this.feenbackContentEdit.getText().toString();
        String phone = this.feenbackPhoneEdit.getText().toString();
        map.put("content", content);
        map.put("contact", phone);
        // The session token is added only when one is stored, so feedback can still be sent
        // without it.
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        ZenbeNixApi.post_feedback(map, new DefaultObserver<BaseBean>() {
            // Failures are not handled here, and the screen stays open with the entered text.
            public void onFail(int code, String message) {
            }

            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("感谢你的宝贵意见");
                FeedbackActivity.this.finish();
            }
        });
    }
}

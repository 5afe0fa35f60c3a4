/*
 * Lets the user link an email address to the logged-in account. One text watcher on the email and
 * code fields keeps the action and get-code buttons in step with the input. getCode asks the
 * server to send a bind verification code and starts a 60-second resend countdown, and submitData
 * sends the email and code to be bound. The username and session token come from
 * SharedPreferencesUtil, and the profile is the sticky UserProfileBean from RxBus. When that
 * profile already has an email, the input area is replaced by the bound address, and after a
 * successful bind the profile object's email is updated before the screen closes.
 */
package com.ixtevan.shao.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountRelevanceActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_esm)
    EditText etEsm;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Countdown for the resend button, kept so that a new countdown can cancel the old one and
     * onDestroy can stop it.
     */
    private CountDownTimer timer;
    @BindView(R.id.tv_at_account)
    TextView tvAtAccount;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_relevance)
    TextView tvRelevance;
    /**
     * Sticky profile taken from RxBus in onCreate; it may be null, and its email is overwritten
     * after a successful bind.
     */
    UserProfileBean userProfileBean;
    private String username;
    /**
     * One watcher shared by both input fields, so an edit in either one re-runs setViewEnabled.
     */
    TextWatcher textWatcher = new InputTextWatcher();

    class InputTextWatcher implements TextWatcher {
        InputTextWatcher() {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Runs on every text change in either field and recomputes the button states from the
         * current text.
         */
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            AccountRelevanceActivity.this.setViewEnabled();
        }

        public void afterTextChanged(Editable editable) {
        }
    }

    protected int getViewId() {
        return R.layout.activity_account_relevance;
    }

    protected boolean isShowToolbar() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");
        this.username = SharedPreferencesUtil.instance().getUsername();
        this.tvAtAccount.setText("当前帐号： " + this.username);
        // For a username that is an email, the action button is relabelled to phone binding and
        // the code row is hidden.
        if (StringUtils.isEmail(this.username)) {
            this.tvRelevance.setText("绑定手机");
            this.llCode.setVisibility(8);
        }
        this.etEsm.addTextChangedListener(this.textWatcher);
        this.etCode.addTextChangedListener(this.textWatcher);
        // Reads whatever UserProfileBean was last posted as sticky, or null if none was.
        this.userProfileBean = (UserProfileBean) RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // An already-bound email hides the whole input layout and shows the bound address as
        // read-only text.
        if (this.userProfileBean != null && !TextUtils.isEmpty(this.userProfileBean.getEmail())) {
            this.tvEms.setVisibility(0);
            this.llLayout.setVisibility(8);
            this.tvEms.setText("已绑定: " + this.userProfileBean.getEmail());
        }
    }

    public void setViewEnabled() {
        String mEsm = this.etEsm.getText().toString();
        String mCode = this.etCode.getText().toString();
        if (StringUtils.isEmail(this.username)) {
            if (TextUtils.isEmpty(mEsm)) {
                this.tvRelevance.setEnabled(false);
                return;
            } else {
                this.tvRelevance.setEnabled(true);
                return;
            }
        }
        if (TextUtils.isEmpty(mEsm) || TextUtils.isEmpty(mCode)) {
            this.tvRelevance.setEnabled(false);
        } else {
            this.tvRelevance.setEnabled(true);
        }
        if (TextUtils.isEmpty(mCode)) {
            this.imgDelete.setVisibility(8);
        } else {
            this.imgDelete.setVisibility(0);
        }
        if (TextUtils.isEmpty(mEsm)) {
            this.tvGetcode.setEnabled(false);
        } else {
            this.tvGetcode.setEnabled(true);
        }
    }

    /**
     * Does nothing when either field is empty or no session token is stored, and only shows a
     * toast when the email fails StringUtils.isEmail. The entered code is sent under both the
     * vcode and chcode keys.
     */
    void submitData() {
        String mEsm = this.etEsm.getText().toString();
        String mCode = this.etCode.getText().toString();
        if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mEsm)) {
            if (!StringUtils.isEmail(mEsm)) {
                ToastUtils.showToast("请输入正确的邮箱");
            } else {
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (session_token != null) {
                    Map<String, String> map = new HashMap();
                    map.put("target", this.etEsm.getText().toString());
                    map.put("vcode", this.etCode.getText().toString());
                    map.put("chcode", this.etCode.getText().toString());
                    map.put("session_token", session_token);
                    ZenbeNixApi.put_user_bind(map, new DefaultObserver<BaseBean>() {
                        public void onFail() {
                        }

                        // The cached profile gets the new email before the screen closes, so code
                        // reading that same object sees the bound address.
                        public void onSuccess(BaseBean baseBean) {
                            ToastUtils.showToast("关联邮箱成功");
                            if (AccountRelevanceActivity.this.userProfileBean != null) {
                                AccountRelevanceActivity.this.userProfileBean.setEmail(AccountRelevanceActivity.this.etEsm.getText().toString());
                            }
                            AccountRelevanceActivity.this.finish();
                        }
                    });
                }
            }
        }
    }

    @OnClick({2131689640, 2131689641, 2131689642})
    public void onClick(View view) {
        // The clear icon empties the code field, and that change fires the watcher, which hides
        // the icon again.
        switch (view.getId()) {
            case R.id.img_delete:
                this.etCode.setText("");
                return;
            case R.id.tv_getcode:
                getCode();
                return;
            case R.id.tv_relevance:
                submitData();
                return;
            default:
                return;
        }
    }

    /**
     * Only an address that passes StringUtils.isEmail is sent. The request carries the purpose
     * "bind", the session token, the millisecond timestamp and its signature. The countdown starts
     * only after the server reports success.
     */
    public void getCode() {
        final String email = this.etEsm.getText().toString();
        if (StringUtils.isEmail(email)) {
            // Request is signed with the md5 of the current time and the stored nonce
            final String timestamp = String.valueOf(System.currentTimeMillis());
            ZenbeNixApi.pose_verifycode_check("bind", email, SharedPreferencesUtil.instance().getSession_token(), timestamp, Md5Util.md5(timestamp + SharedPreferencesUtil.instance().getNonce()), new DefaultObserver<BaseBean>() {
                public void onFail() {
                }

                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("发送验证码成功");
                    AccountRelevanceActivity.this.startTimer();
                }
            });
        } else {
            ToastUtils.showToast("请输入正确的邮箱");
        }
    }

    /**
     * Turns the get-code button into a disabled 60-second countdown. Any previous timer is
     * cancelled first, so two countdowns never write to the button at the same time.
     */
    void startTimer() {
        this.tvGetcode.setText("60s");
        this.tvGetcode.setBackgroundResource(R.color.transparent);
        this.tvGetcode.setEnabled(false);
        this.tvGetcode.setTextSize(16.0f);
        if (this.timer != null) {
            this.timer.cancel();
        }
        // 60000 ms in total with 1000 ms ticks. Each tick shows the whole seconds left: 42500 ms
        // remaining shows "42s" because integer division truncates.
        this.timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                AccountRelevanceActivity.this.tvGetcode.setText((millisUntilFinished / 1000) + "s");
            }

            // When the countdown ends, the button returns to an enabled resend state with its
            // selector background and smaller text.
            public void onFinish() {
                AccountRelevanceActivity.this.tvGetcode.setText("重发");
                AccountRelevanceActivity.this.tvGetcode.setEnabled(true);
                AccountRelevanceActivity.this.tvGetcode.setBackgroundResource(R.drawable.sel_account_relevance_code);
                AccountRelevanceActivity.this.tvGetcode.setTextSize(12.0f);
            }
        };
        this.timer.start();
    }

    /**
     * Cancelling stops ticks from writing to the button after the activity is destroyed.
     */
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }
}

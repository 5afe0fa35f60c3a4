/*
 * Lets the signed-in user link an email address to the account: the user enters an address,
 * requests a verification code, then submits both to the bind endpoint. The stored username
 * decides the mode. When the username is itself an email, the button reads bind phone and the code
 * row is hidden. A text watcher on both fields keeps the submit, clear and get-code controls
 * enabled only when their inputs are present. If the cached profile already holds an email, the
 * form is hidden and the bound address is shown instead. A 60-second CountDownTimer limits code
 * requests and is cancelled in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.setting;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

//帐号关联
public class AccountRelevanceActivity extends BaseActivity {

    @BindView(R.id.tv_at_account)
    TextView tvAtAccount;
    @BindView(R.id.tv_ems)
    TextView tvEms;
    @BindView(R.id.tv_relevance)
    TextView tvRelevance;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.et_esm)
    EditText etEsm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Loaded once in onCreate; setViewEnabled uses it to pick which rule enables the buttons.
     */
    private String username;
    @BindView(R.id.ll_code)
    LinearLayout llCode;


    /**
     * Cached profile from the sticky RxBus event, possibly null; after a successful bind its email
     * is set on this object.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号关联");

        username = SharedPreferencesUtil.instance().getUsername();
        tvAtAccount.setText("当前帐号： " + username);

        if (StringUtils.isEmail(username)) {
            tvRelevance.setText("绑定手机");
            llCode.setVisibility(View.GONE);

        }
        etEsm.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // An existing email on the cached profile replaces the input form with a read-only line
        // showing it.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null && !(TextUtils.isEmpty(userProfileBean.getEmail()))) {
            tvEms.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.GONE);
            tvEms.setText("已绑定: " + userProfileBean.getEmail());
        }
    }

    /**
     * Only onTextChanged acts, so every keystroke in either field re-evaluates the control states.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setViewEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * In email-username mode only the address matters because the code row is hidden, so a
     * non-empty address enables submit even with an empty code. Otherwise submit needs both
     * fields, the clear icon shows only while a code is typed, and get-code needs an address.
     */
    public void setViewEnabled() {
        String email = etEsm.getText().toString();
        String code = etCode.getText().toString();
        if (StringUtils.isEmail(username)) {
            if (TextUtils.isEmpty(email)) {
                tvRelevance.setEnabled(false);
            } else {
                tvRelevance.setEnabled(true);
            }

        } else {
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(code)) {
                tvRelevance.setEnabled(true);
            } else {
                tvRelevance.setEnabled(false);
            }
            if (TextUtils.isEmpty(code)) {
                imgDelete.setVisibility(View.GONE);
            } else {
                imgDelete.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(email)) {
                tvGetcode.setEnabled(false);
            } else {
                tvGetcode.setEnabled(true);
            }
        }
    }

    /**
     * Returns without a message when either field is empty or no token is stored; a malformed
     * address gets a toast instead.
     */
    void submitData() {
        String email = etEsm.getText().toString();

        String vcode = etCode.getText().toString();
        if (TextUtils.isEmpty(vcode) || TextUtils.isEmpty(email)) {
            return;
        }
        if (!StringUtils.isEmail(email)) {
            ToastUtils.showToast("请输入正确的邮箱");
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) {
            return;
        }
        // target carries the address, while vcode and chcode both carry the typed code.
        Map<String, String> map = new HashMap<>();
        map.put("target", etEsm.getText().toString());
        map.put("vcode", etCode.getText().toString());
        map.put("chcode", etCode.getText().toString());
        map.put("session_token", session_token);

        // On success the screen closes; a failed call leaves the form as it was for another try.
        ZenbeNixApi.put_user_bind(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                ToastUtils.showToast("关联邮箱成功");
                if (userProfileBean != null) {
                    userProfileBean.setEmail(etEsm.getText().toString());
                }
                finish();
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }

    @OnClick({R.id.img_delete, R.id.tv_getcode, R.id.tv_relevance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                etCode.setText("");
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_relevance:
                submitData();
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_relevance;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Sends the current millisecond timestamp with an MD5 of that timestamp joined to the stored
     * nonce, so the signature differs on every request. The countdown starts only after the server
     * accepts, so a failure leaves the button enabled for a retry.
     */
    public void getCode() {
        String email = etEsm.getText().toString();
        if (!StringUtils.isEmail(email)) {
            ToastUtils.showToast("请输入正确的邮箱");
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        String timestamp = String.valueOf(System.currentTimeMillis());
        ZenbeNixApi.pose_verifycode_check("bind", email, session_token,
                timestamp,
                Md5Util.md5(timestamp + SharedPreferencesUtil.instance().getNonce())
                , new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        ToastUtils.showToast("发送验证码成功");
                        startTimer();
                    }

                    @Override
                    public void onFail(int status, String message) {

                    }
                });
    }

    private CountDownTimer timer;

    /**
     * Disables the button and shows the whole seconds left. Integer division truncates, so 59400
     * ms remaining shows 59s. onFinish restores the resend label, its background and its smaller
     * text size.
     */
    void startTimer() {
        tvGetcode.setText("60s");
        tvGetcode.setBackgroundResource(R.color.transparent);
        tvGetcode.setEnabled(false);
        tvGetcode.setTextSize(16);
        // Cancelling any running timer first keeps two countdowns from writing to the same label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("重发");
                tvGetcode.setEnabled(true);
                tvGetcode.setBackgroundResource(R.drawable.sel_account_relevance_code);
                tvGetcode.setTextSize(12);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from touching the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Collects a six-character SMS code for a pending withdrawal and submits it. onCreate reads the
 * withdrawal details from the Intent and masks the user's phone number. If the last code was sent
 * under a minute ago, going by Tools.vcodeSendTime, the prompt counts down the remaining seconds.
 * Typing the sixth character calls withdraw(), which posts the request with the session token. On
 * success it broadcasts an event, opens WithdrawSuccessActivity with the same extras, resets the
 * send time and finishes with RESULT_OK.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.widget.PasswordInputView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class WithdrawVcodeActivity extends BaseAppCompatActivityFixOBug {

    /**
     * Created only when a countdown is needed, so it can be null; onDestroy cancels it when
     * present.
     */
    CountDownTimer timer;
    //手机验证码显示
    @BindView(R.id.withdraw_vcode_phone)
    TextView vcodePhone;
    //手机验证码输入
    @BindView(R.id.withdraw_vcode_edit)
    PasswordInputView vcodeEdit;

    /**
     * Taken from the sticky RxBus event; when absent, the phone prompt is left unset and no
     * countdown starts.
     */
    UserProfileBean userProfileBean;

    String phone;
    /**
     * Wall-clock milliseconds of the last code send, copied from Tools.vcodeSendTime.
     */
    long sendTime;
    String amount;
    String type;
    String account;

    //手续费
    String shouxufei;
    //实际金额
    String shiji;
    String account_info;

    /**
     * Submission is driven purely by input length: each edit that leaves exactly six characters
     * calls withdraw() again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String vocode = vcodeEdit.getText().toString();
            if (TextUtils.isEmpty(vocode)) {
                return;
            }
            if (vocode.length() == 6) {
                withdraw();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_vcode);
        ButterKnife.bind(this);

        amount = getIntent().getStringExtra("amount");
        account = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        shouxufei = getIntent().getStringExtra("shouxufei");
        shiji = getIntent().getStringExtra("shiji");
        account_info = getIntent().getStringExtra("account_info");
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        //验证码发送倒计时
        sendTime = Tools.vcodeSendTime;
        if (userProfileBean != null) {
            phone = userProfileBean.getPhone();
            // Keeps the first three characters and everything from index 7, e.g. "13812345678"
            // becomes "138XXXX5678"; the phone needs at least seven characters.
            phone = phone.substring(0, 3) + "XXXX" + phone.substring(7);
            long time = sendTime;
            long currentTime=System.currentTimeMillis();
            // After more than a minute, or when the send time is 0 after a success, the prompt
            // shows no countdown suffix.
            if ((currentTime-time)> 60 * 1000) {
                vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
            } else {
                // Remaining seconds use integer division, e.g. 15,400 ms elapsed gives 15 and
                // shows "(45s)"; the suffix and the hui3 colour go to
                // ContextUtils.setStrColorForTextView.
                String a=String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currentTime - sendTime) / 1000) + "s)");
                ContextUtils.setStrColorForTextView(vcodePhone,a,"(" + (60 - (currentTime - sendTime) / 1000) + "s)"
                        ,getResources().getColor(R.color.hui3));
                // The timer runs only for what is left of the minute, e.g. 44,600 ms after 15,400
                // ms elapsed, ticking every second.
                timer = new CountDownTimer(60 * 1000 - (currentTime - sendTime), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes from the clock instead of using
                        // millisUntilFinished, so the label follows the original send time.
                        long currentTime = System.currentTimeMillis();
                        String a=String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currentTime - sendTime) / 1000) + "s)");
                        ContextUtils.setStrColorForTextView(vcodePhone,a,"(" + (60 - (currentTime - sendTime) / 1000) + "s)"
                                ,getResources().getColor(R.color.hui3));
                    }

                    @Override
                    public void onFinish() {
                        // When the minute ends, the prompt returns to the plain form with an empty
                        // suffix.
                        vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
                    }
                };
                timer.start();
            }
        }

        // Removing the watcher before adding it keeps it from being registered twice on this view.
        vcodeEdit.removeTextChangedListener(textWatcher);
        vcodeEdit.addTextChangedListener(textWatcher);
        vcodeEdit.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.withdraw_vcode_close)
    public void onClick() {
        finish();
    }

    /**
     * 提交提现申请
     * session_token	登录token
     * amount	提现金额
     * account	提现账号
     * type	提现到的地方，card为银行卡
     * code	验证码
     */
    void withdraw() {
        // Without a session token, no request is made and the screen stays open.
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (null == token) return;

        Map<String, String> params = new HashMap<>();
        params.put("session_token", token);
        params.put("amount", amount);
        params.put("account", account);
        params.put("type", type);
        // The code is read from the input at send time, so it is the six characters that triggered
        // the call.
        params.put("code", vcodeEdit.getText().toString());

        ZenbeNixApi.post_margin_withdraw(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("申请提现成功");
                // This event goes out on the hwangjr RxBus under the tag "withdrawSuccess", which
                // is a different bus from the sticky one read in onCreate.
                com.hwangjr.rxbus.RxBus.get().post("withdrawSuccess", true);
                gotoPaySuccess();
                // Resetting to 0 makes the next visit treat the last send as long past, so no
                // countdown is shown.
                Tools.vcodeSendTime = 0;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Forwards all six extras; WithdrawSuccessActivity needs at least "type" and "account" to
     * render.
     */
    void gotoPaySuccess() {
        Intent intent = new Intent(this, WithdrawSuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account", account);
        intent.putExtra("account_info", account_info);
        intent.putExtra("amount", amount);
        intent.putExtra("shouxufei", shouxufei);
        intent.putExtra("shiji", shiji);
        startActivity(intent);
    }

    /**
     * Touches that no child view consumes reach the activity, so tapping outside the input closes
     * the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}

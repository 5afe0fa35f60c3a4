/*
 * Confirms a withdrawal with a six-digit verification code. The withdrawal details arrive as
 * intent extras. The phone label shows the masked phone number plus a live countdown of the
 * 60-second resend cooldown, measured from Tools.vcodeSendTime. A text watcher submits the request
 * as soon as six characters are typed. On success it broadcasts an event, opens
 * WithdrawSuccessActivity with the same extras, resets the send time and finishes with RESULT_OK.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.app.Activity;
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

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.widget.PasswordInputView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class WithdrawVcodeActivity extends Activity {


    /**
     * Shows the masked phone number and, during the cooldown, the remaining seconds in a separate
     * colour.
     */
    @BindView(R.id.withdraw_vcode_phone)
    TextView vcodePhone;
    @BindView(R.id.withdraw_vcode_edit)
    PasswordInputView vcodeEdit;

    /**
     * Created only when the last send was under 60 seconds ago, so it may stay null.
     */
    CountDownTimer timer;


    UserProfileBean userProfileBean;
    /**
     * Millisecond timestamp of the last code send, compared against the current time to find the
     * elapsed cooldown.
     */
    long sendTime;
    String phone;


    /**
     * These extras are sent in the withdraw request (amount, account, type) or forwarded unchanged
     * to the success screen.
     */
    String amount;
    String account;
    String type;
    String shouxufei;
    String shiji;
    String account_info;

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
        // A sticky event returns the last posted profile even if it was posted before this
        // activity started. With no profile, the phone label is left unset and no timer starts.
        userProfileBean = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        sendTime = Tools.vcodeSendTime;
        if (null != userProfileBean) {
            phone = userProfileBean.getPhone();
            // Keeps the first three characters and everything from index 7 on, replacing the four
            // in between with "XXXX".
            phone = phone.substring(0, 3) + "XXXX" + phone.substring(7);
            long currTime = System.currentTimeMillis();
            if (currTime - sendTime > 60 * 1000) {
                vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
            } else {
                // Remaining seconds use integer division. With 20.5 s elapsed, (currTime -
                // sendTime) / 1000 is 20, so the label shows "(40s)".
                String timestr = String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                ContextUtils.setStrColorForTextView(vcodePhone, timestr, "(" + (60 - (currTime - sendTime) / 1000) + "s)", getResources().getColor(R.color.hui3));
                // The timer runs only for what is left of the cooldown. With 20 000 ms elapsed, it
                // runs 40 000 ms, ticking every second.
                timer = new CountDownTimer(60 * 1000 - (currTime - sendTime), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes from the wall clock instead of using
                        // millisUntilFinished, so the label follows the real elapsed time since
                        // sendTime.
                        long currTime = System.currentTimeMillis();
                        String timestr = String.format(getString(R.string.yanzhengmayifasongzhi), phone, "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                        ContextUtils.setStrColorForTextView(vcodePhone, timestr, "(" + (60 - (currTime - sendTime) / 1000) + "s)", getResources().getColor(R.color.hui3));
                    }

                    @Override
                    public void onFinish() {
                        vcodePhone.setText(String.format(getString(R.string.yanzhengmayifasongzhi), phone, ""));
                    }
                };
                timer.start();
            }
        }
        // Removing before adding keeps the watcher registered at most once, so withdraw is not
        // fired twice per edit.
        vcodeEdit.removeTextChangedListener(textWatcher);
        vcodeEdit.addTextChangedListener(textWatcher);
        vcodeEdit.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the label after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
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
            String vcode = vcodeEdit.getText().toString();
            // A withdraw request goes out every time the text reaches exactly six characters,
            // including after a correction back to six.
            if (!TextUtils.isEmpty(vcode) && vcode.length() == 6) {
                withdraw();
            }
        }
    };


    @OnClick(R.id.withdraw_vcode_close)
    public void onClick() {
        finish();
    }

    void withdraw() {
        // Without a session token no request is sent and the screen stays as it is.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("amount", amount);
            map.put("account", account);
            map.put("type", type);
            map.put("code", vcodeEdit.getText().toString());
            ZenbeNixApi.post_margin_withdraw(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("申请提现成功");
                    // Broadcast on the hwangjr bus under the tag "withdrawSuccess", separate from
                    // the app's own RxBus used for the profile.
                    com.hwangjr.rxbus.RxBus.get().post("withdrawSuccess", true);
                    gotoPaySuccess();
                    // Zeroing the send time makes currTime - sendTime exceed 60 s on the next
                    // visit, so no countdown is shown there.
                    Tools.vcodeSendTime = 0;
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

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
     * Any touch that no child view consumes closes the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


}

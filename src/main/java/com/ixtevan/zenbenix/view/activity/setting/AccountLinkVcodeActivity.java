/*
 * Takes the code sent to the number passed in the "phone" extra, binds that number to the account,
 * and offers a resend once a 60-second cooldown ends. The cooldown is measured from
 * Tools.vcodeSendTime, which the previous screen or this one's resend sets, so it continues across
 * both screens. The resend label also serves as state: a click sends again only when the label
 * shows the plain text with no seconds suffix. Typing a sixth character submits the bind; on
 * success the shared profile gets the phone and the screen closes.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.VcodeEdit;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountLinkVcodeActivity extends BaseActivity {
    @BindView(R.id.account_link_vcodeMessage)
    TextView vcodeMessage;
    @BindView(R.id.account_link_vcode_edit)
    VcodeEdit vodeEdit;
    @BindView(R.id.account_link_resend)
    TextView resend;
    String phone;
    /**
     * A copy of Tools.vcodeSendTime taken by istimer and read by the timer's ticks.
     */
    long sendTime;
    /**
     * Null until a countdown starts; each istimer call that counts down replaces it.
     */
    CountDownTimer timer;

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_vcode;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号关联");
        phone = getIntent().getStringExtra("phone");
        vcodeMessage.setText(String.format(getString(R.string.yanzhengmayifasongzhi), " +" + phone, ""));
        istimer();
    }

    /**
     * Example: a code sent 45.5 s ago gives 45500 ms elapsed, shown as (60 - 45) = "15s" because
     * of integer division, and a timer of 14500 ms ticking each second. Past 60 s, the label is
     * shown plain and in the clickable colour, and no timer runs.
     */
    void istimer() {
        sendTime = Tools.vcodeSendTime;
        long time = System.currentTimeMillis();
        if (time - sendTime > 60 * 1000) {
            resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
            resend.setTextColor(getResources().getColor(R.color.lan));
        } else {
            String s = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (time - sendTime) / 1000) + "s)");
            resend.setText(s);
            resend.setTextColor(getResources().getColor(R.color.hui5));
            timer = new CountDownTimer(60 * 1000 - (time - sendTime), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining seconds come from the clock and sendTime rather than from
                    // millisUntilFinished, so the label matches the first one set above.
                    long time = System.currentTimeMillis();
                    String s = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (time - sendTime) / 1000) + "s)");
                    resend.setText(s);
                    resend.setTextColor(getResources().getColor(R.color.hui5));
                }

                @Override
                public void onFinish() {
                    // This exact text is what onClick compares against, so resending becomes
                    // possible again here.
                    resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
                    resend.setTextColor(getResources().getColor(R.color.lan));
                }
            };
            timer.start();
        }
    }

    @OnTextChanged(R.id.account_link_vcode_edit)
    public void onTextChaged() {
        String code = vodeEdit.getText().toString();
        // Fires on every change that leaves exactly six characters, so deleting one and typing it
        // again submits again.
        if (code.length() == 6) {
            linkPhone();
        }
    }


    @OnClick(R.id.account_link_resend)
    public void onClick() {
        // While counting down, the label carries a seconds suffix and fails this comparison, so
        // the click does nothing.
        if (resend.getText().toString().equals(String.format(getString(R.string.chongxinhuoquyanzhengma), ""))) {
            sendVcode();
        }
    }

    //关联账号函数
    void linkPhone() {
        String code = vodeEdit.getText().toString();
        Map<String, String> map = new HashMap<>();
        // The typed code is sent under both "vcode" and "chcode"; "target" is the number from the
        // extra.
        map.put("target", phone);
        map.put("vcode", code);
        map.put("chcode", code);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.put_user_bind(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                ToastUtils.showToast("关联手机成功");
                // The sticky profile object is changed in place rather than posted again, so
                // readers of the sticky event see the new phone.
                UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                if (userProfileBean != null) {
                    userProfileBean.setPhone(phone);
                }
                finish();
            }

            @Override
            public void onFail(int status, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Builds and signs the request the same way as AccountLinkPhoneActivity.sendVcode, for the
     * number held by this screen.
     */
    void sendVcode() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> options = new HashMap<>();
        options.put("session_token", session_token);
        options.put("vtype", "bind");
        options.put("phone", phone);
        long ts = System.currentTimeMillis();
        options.put("ts", String.valueOf(ts));
        options.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));
        ZenbeNixApi.get_verifycode(options, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("验证码发送成功");
                // The new send time is stored before istimer so the countdown restarts from now.
                // Any timer still running is cancelled first, so only one countdown ticks.
                if (timer != null) {
                    timer.cancel();
                }
                Tools.vcodeSendTime = System.currentTimeMillis();
                istimer();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

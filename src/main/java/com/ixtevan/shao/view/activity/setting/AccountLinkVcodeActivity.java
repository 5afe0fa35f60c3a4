/*
 * Shows that a code was sent to the "phone" extra and runs the resend countdown from the shared
 * Tools.vcodeSendTime, so time spent on the previous screen counts toward the 60 s wait. The
 * resend label also holds the state: when its text equals the format with an empty suffix, a click
 * requests a new "bind" code. On success that request updates the shared time and restarts the
 * countdown. Text in VcodeEdit triggers linkPhone once it is exactly six characters long. The
 * timer is cancelled in onDestroy.
 */
package com.ixtevan.shao.view.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.VcodeEdit;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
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

    /**
     * Taken from the intent extra; used both in the message and in resend requests.
     */
    String phone;

    /**
     * Null when the screen opens after the wait has passed, because only the counting branch
     * creates it.
     */
    CountDownTimer timer;
    /**
     * Copy of Tools.vcodeSendTime taken in istimer; onTick recomputes the remaining seconds from
     * it.
     */
    long sendTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("账号关联");
        phone = getIntent().getStringExtra("phone");
        vcodeMessage.setText(String.format(getString(R.string.yanzhengmayifasongzhi), " +" + phone, ""));

        istimer();
    }

    //更新重新获取验证码时间
    void istimer() {
        sendTime = Tools.vcodeSendTime;
        long currTime = System.currentTimeMillis();

        //切换页面超过一分钟不计时
        if (currTime - sendTime > 1000 * 60) {
            resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
            resend.setTextColor(getResources().getColor(R.color.lan));
        } else {
            //重新获取验证码颜色不可点击
            String timestr = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (currTime - sendTime) / 1000) + "s)");
            resend.setText(timestr);
            resend.setTextColor(getResources().getColor(R.color.hui5));

            // Runs for the remaining milliseconds, e.g. 60000 - 15000 = 45000, ticking every 1000
            // ms.
            timer = new CountDownTimer((1000 * 60 - (currTime - sendTime)), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Uses the wall clock against sendTime rather than millisUntilFinished, so the
                    // label stays tied to the shared send time.
                    long currTime = System.currentTimeMillis();
                    String timestr = String.format(getString(R.string.chongxinhuoquyanzhengma), "(" + (60 - (currTime - sendTime) / 1000) + "s)");
                    resend.setText(timestr);
                    resend.setTextColor(getResources().getColor(R.color.hui5));
                }

                @Override
                public void onFinish() {
                    // Produces exactly the text that onClick compares against to allow a resend.
                    resend.setText(String.format(getString(R.string.chongxinhuoquyanzhengma), ""));
                    resend.setTextColor(getResources().getColor(R.color.lan));
                }
            };
            timer.start();
        }
    }

    @OnTextChanged({R.id.account_link_vcode_edit})
    public void onTextChaged() {
        String vcode = vodeEdit.getText().toString();

        // Only a length of exactly six calls linkPhone; other lengths do nothing here.
        if (vcode.length() == 6) {
            linkPhone();
        }
    }

    void linkPhone() {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_link_vcode;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.account_link_resend})
    public void onClick() {
        // While counting down, the "(Ns)" suffix makes the text differ, so clicks are ignored.
        if (resend.getText().toString().equals(String.format(getString(R.string.chongxinhuoquyanzhengma), ""))) {
            sendVcode();
        }
    }

    void sendVcode() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", session_token);
        map.put("vtype", "bind");
        map.put("phone", phone);
        long ts = System.currentTimeMillis();
        map.put("ts", String.valueOf(ts));
        // Same signing as the phone screen: MD5 of the timestamp followed by the stored nonce.
        map.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));

        ZenbeNixApi.get_verifycode(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean zenbeNixListBean) {
                ToastUtils.showToast("验证码发送成功");
                // Updating the shared time also makes the phone screen's 60 s gate count from this
                // resend.
                Tools.vcodeSendTime = System.currentTimeMillis();
                // Any timer still running is cancelled first, so only one countdown ticks.
                if (timer != null)
                    timer.cancel();
                // Reads the new shared time, so the countdown starts again at 60 s.
                istimer();
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating views after the activity is destroyed.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}

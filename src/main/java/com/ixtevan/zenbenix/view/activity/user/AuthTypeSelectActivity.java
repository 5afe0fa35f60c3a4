/*
 * Shows whether the user's personal and enterprise verification are complete, and opens the
 * matching screen when a row is tapped. On every resume it reads the sticky UserProfileBean from
 * RxBus into a field that both initView and the click handler use. If no profile has been posted,
 * the status labels keep their layout defaults and the enterprise row does nothing. The personal
 * row always opens MyAuthenticationActivity, while the enterprise row picks its target from the
 * client_verify string.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class AuthTypeSelectActivity extends BaseActivity {
    @BindView(R.id.auth_type_select_fstatus)
    TextView fstatusText;
    @BindView(R.id.auth_type_select_cstatus)
    TextView cstatusText;
    /**
     * Refreshed on each onResume from the sticky event; it stays null when none has been posted,
     * and onClick checks for that.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_auth_type_select;
    }

    @Override
    protected void onResume() {
        // Read in onResume rather than onCreate so that a profile posted while another screen was
        // in front is shown on return.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    private void initView() {
        // The personal status is a plain boolean: true gives the first text and background pair,
        // false gives the second.
        if (userProfileBean.isId_verify()) {
            fstatusText.setText("已认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        } else {
            fstatusText.setText("未认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }
        // Enterprise status counts as done only when client_verify is exactly "success";
        // "checking", "fail", empty or any other value all show the not-done pair.
        if (!TextUtils.isEmpty(userProfileBean.getClient_verify())
                && userProfileBean.getClient_verify().equals("success")) {
            cstatusText.setText("已认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        } else {
            cstatusText.setText("未认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }
    }

    @OnClick({R.id.auth_type_select_close,
            R.id.auth_type_select_flayout,
            R.id.auth_type_select_clayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_type_select_close:
                finish();
                break;
            case R.id.auth_type_select_flayout:
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.auth_type_select_clayout:
                // With no profile, the enterprise row does nothing.
                if (userProfileBean == null) {
                    break;
                }
                // Empty or "fail" opens EnterpriseActivity; the isEmpty check runs first, so the
                // equals calls below never see null.
                if (TextUtils.isEmpty(userProfileBean.getClient_verify())
                        || userProfileBean.getClient_verify().equals("fail")){
                    startIntent(EnterpriseActivity.class);
                    return;
                }
                // "checking" or "success" opens EntenrpriseConmmonActivity. Any other value
                // reaches the break and opens nothing.
                if (userProfileBean.getClient_verify().equals("checking")
                        ||userProfileBean.getClient_verify().equals("success")){
                    startIntent(EntenrpriseConmmonActivity.class);
                    return;
                }
                break;
        }
    }
}

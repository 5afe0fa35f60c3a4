/*
 * Shows the account-management screen. On each resume it reads the cached user profile, posted as
 * a sticky event, and fills two status labels: one for personal identity verification and one for
 * enterprise verification. Row taps open the security screen or the personal verification screen.
 * The enterprise row opens one of two enterprise screens, chosen by the enterprise verification
 * state. The logout row opens a bottom sheet that clears local data, logs out of the messaging
 * service, posts a logout event and finishes with result code 10.
 */
package com.ixtevan.shao.view.activity.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.shao.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.shao.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class AccountManageActivity extends BaseActivity {
    /**
     * Holds the enterprise verification state copied from the profile by initView.
     */
    String client_verify;

    @BindView(R.id.account_manage_gerenstatus)
    TextView gerenstatusText;
    @BindView(R.id.account_manage_qiyestatus)
    TextView qiyestatusText;
    /**
     * Profile taken from the sticky event in initView. When it is null, both labels are cleared
     * and tapping the enterprise row does nothing.
     */
    UserProfileBean userProfileBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号管理");
    }

    protected void onResume() {
        // Refreshing here rather than in onCreate lets the labels follow profile changes made by
        // the screens this one opens, once the user comes back.
        initView();
        super.onResume();
    }

    void initView() {
        this.userProfileBean = (UserProfileBean) RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (this.userProfileBean != null) {
            this.client_verify = this.userProfileBean.getClient_verify();
            if (this.userProfileBean.isId_verify()) {
                this.gerenstatusText.setText("已认证");
            } else {
                this.gerenstatusText.setText("");
            }
            // Enterprise state mapping: empty shows a blank label, success shows verified, fail
            // shows failed and checking shows under review. Any other value leaves the label's
            // previous text. Every branch returns, so the two clearing lines below run only when
            // there is no profile.
            if (TextUtils.isEmpty(this.userProfileBean.getClient_verify())) {
                this.qiyestatusText.setText("");
                return;
            } else if (this.userProfileBean.getClient_verify().equals("success")) {
                this.qiyestatusText.setText("已认证");
                return;
            } else if (this.userProfileBean.getClient_verify().equals("fail")) {
                this.qiyestatusText.setText("认证失败");
                return;
            } else if (this.userProfileBean.getClient_verify().equals("checking")) {
                this.qiyestatusText.setText("审核中");
                return;
            } else {
                return;
            }
        }
        // Reached only when no profile was posted.
        this.gerenstatusText.setText("");
        this.qiyestatusText.setText("");
    }

    protected int getViewId() {
        return R.layout.activity_account_manage;
    }

    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({2131689630, 2131689632, 2131689629, 2131689634})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                showLogoutDialog();
                return;
            case R.id.account_manage_safe:
                startIntent(AccountSafeActivity.class);
                return;
            case R.id.account_manage_gerenlayout:
                startIntent(MyAuthenticationActivity.class);
                return;
            case R.id.account_manage_qiyelayout:
                if (this.userProfileBean != null) {
                    // No verification yet or a failed one opens the application form; pending or verified shows the status page
                    if (!TextUtils.isEmpty(this.userProfileBean.getClient_verify()) && !this.userProfileBean.getClient_verify().equals("fail")) {
                        // A state that is not empty, not fail, and not checking or success opens
                        // nothing.
                        if (this.userProfileBean.getClient_verify().equals("checking") || this.userProfileBean.getClient_verify().equals("success")) {
                            startIntent(EntenrpriseConmmonActivity.class);
                            return;
                        }
                        return;
                    }
                    startIntent(EnterpriseActivity.class);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void showLogoutDialog() {
        // Reuses a three-row dialog layout. The top row becomes a grey hint, the second row a red
        // confirm action, and the cancel row only dismisses the sheet.
        final View contentView = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, contentView);
        TextView gerenText = (TextView) ButterKnife.findById(contentView, (int) R.id.text_bid_personage);
        TextView teamText = (TextView) ButterKnife.findById(contentView, (int) R.id.text_bid_team);
        gerenText.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        gerenText.setTextSize(14.0f);
        gerenText.setText("退出帐号可能会影响您及时接收项目相关消息");
        teamText.setText("退出登录");
        teamText.setTextColor(ContextCompat.getColor(this, R.color.red));
        ButterKnife.findById(contentView, (int) R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stored data is cleared first, then the messaging session is closed. A "logout"
                // event is then posted on the app-wide bus so other parts of the app can react.
                SharedPreferencesUtil.instance().cleanData();
                IMLoginManager.instance().logOut();
                com.hwangjr.rxbus.RxBus.get().post("logout", "");
                ToastUtils.showToast("退出成功");
                dialog.dismiss();
                // Result code 10 goes back to the activity that started this one for a result,
                // before this screen closes.
                AccountManageActivity.this.setResult(10);
                AccountManageActivity.this.finish();
            }
        });
        ButterKnife.findById(contentView, (int) R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside the sheet dismisses it without logging out.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }
}

/*
 * Shows the signed-in user's verification states (personal, enterprise and an antchain-backed one)
 * on an account-and-security screen, and sends taps to the matching flows or to logout. Each
 * resume reads the profile cached as a sticky RxBus event and draws it at once with refreshStatus.
 * It then requests a fresh profile with the stored session token, and a successful reply replaces
 * the field, re-posts it as the sticky event and redraws. An UpdateUserProfile event on RxBus
 * triggers the same request; that subscription opens in onCreate and is disposed in onDestroy.
 * Click handling reads userProfileBean and, for the antchain row, the status text refreshStatus
 * last wrote.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.user.MayiAuthActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AccountManageActivity extends BaseActivity {
    @BindView(R.id.account_manage_gerenstatus)
    TextView gerenstatusText;
    @BindView(R.id.account_manage_qiyestatus)
    TextView qiyestatusText;
    @BindView(R.id.tv_mayi_auth_status)
    TextView tv_mayi_auth_status;
    /**
     * Copy of the enterprise verification code, taken from the profile during each refreshStatus
     * that has a profile.
     */
    String client_verify;

    /**
     * Current profile, null until the sticky event or the network reply supplies one; every branch
     * that reads it checks for null first.
     */
    UserProfileBean userProfileBean;

    /**
     * Text colours the personal-status row had before any recolouring, reused as the neutral
     * colour for all three rows.
     */
    private ColorStateList gerenstatusDefaultColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号与安全");
        // Subscribes once per activity instance, while initView runs from onResume, so the profile
        // is loaded again on every return to the screen.
        initEvent();
    }

    /**
     * Without a stored session token nothing is requested, and the rows keep whatever the sticky
     * profile showed.
     */
    private void getUserPrefile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        MyProgressUtil.showProgress(mContext);
        // On success the new profile becomes the sticky event so other readers of RxBus get it,
        // then the rows are redrawn; the failure callback changes nothing here.
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {

            @Override
            public void onSuccess(UserProfileMsgBean t) {
                userProfileBean = t.getProfile();
                RxBus.getDefault().postSticky(userProfileBean);
                refreshStatus();
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }


    /**
     * Maps the profile to three status labels. Enterprise and antchain statuses share the same
     * codes: empty gives not verified, "success" gives verified in the main colour, "fail" gives
     * failed and "checking" gives under review. For example, client_verify "checking" shows 审核中 in
     * the default colour. Any other non-empty code leaves that label's text as it was.
     */
    private void refreshStatus() {
        // Captured only on the first call, so later calls cannot take the main colour set on a
        // verified row for the default.
        if (gerenstatusDefaultColors == null) {
            gerenstatusDefaultColors = gerenstatusText.getTextColors();
        }
        // A refresh may take a row back from verified, so each row starts in the default colour.
        gerenstatusText.setTextColor(gerenstatusDefaultColors);
        qiyestatusText.setTextColor(gerenstatusDefaultColors);
        tv_mayi_auth_status.setTextColor(gerenstatusDefaultColors);
        // With no profile yet, every row reads not verified.
        if (userProfileBean == null) {
            tv_mayi_auth_status.setText("未认证");
            gerenstatusText.setText("未认证");
            qiyestatusText.setText("未认证");
            return;
        }
        if (userProfileBean.isId_verify()) {
            gerenstatusText.setTextColor(getResources().getColor(R.color.main));
            gerenstatusText.setText("已认证");
        } else {
            gerenstatusText.setText("未认证");
        }

        client_verify = userProfileBean.getClient_verify();
        if (TextUtils.isEmpty(userProfileBean.getClient_verify())) {
            qiyestatusText.setText("未认证");
        } else {
            if (userProfileBean.getClient_verify().equals("success")) {
                qiyestatusText.setText("已认证");
                qiyestatusText.setTextColor(getResources().getColor(R.color.main));
            } else if (userProfileBean.getClient_verify().equals("fail")) {
                qiyestatusText.setText("认证失败");
            } else if (userProfileBean.getClient_verify().equals("checking")) {
                qiyestatusText.setText("审核中");
            }
        }
        // A missing antchain object counts as not verified, the same as an empty verify_status.
        AntchainBean antchain = userProfileBean.getAntchain();
        if (antchain != null) {
            String verify_status = antchain.getVerify_status();
            if (TextUtils.isEmpty(verify_status)) {
                tv_mayi_auth_status.setText("未认证");
            } else {
                if ("success".equals(verify_status)) {
                    tv_mayi_auth_status.setText("已认证");
                    tv_mayi_auth_status.setTextColor(getResources().getColor(R.color.main));
                } else if ("fail".equals(verify_status)) {
                    tv_mayi_auth_status.setText("认证失败");
                } else if ("checking".equals(verify_status)) {
                    tv_mayi_auth_status.setText("审核中");
                }
            }

        } else {
            tv_mayi_auth_status.setText("未认证");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Runs on each resume, so coming back from a verification screen redraws from the cache
        // and requests the profile again.
        initView();
        super.onResume();
    }

    void initView() {
        // May be null on first launch; refreshStatus then shows every row unverified until the
        // request answers.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        refreshStatus();
        getUserPrefile();
    }

    /**
     * Reuses the bid-selection layout as a logout confirmation: the team row becomes the red
     * logout action and the personage row a grey warning line.
     */
    private void showLogoutDialog() {
        View contentView = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(this, contentView);
        TextView team = (TextView) contentView.findViewById(R.id.text_bid_team);
        TextView personageText = (TextView) contentView.findViewById(R.id.text_bid_personage);
        personageText.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        personageText.setTextSize(14);
        personageText.setText("退出帐号可能会影响您及时接收项目相关消息");
        team.setText("退出登录");
        team.setTextColor(ContextCompat.getColor(this, R.color.red));
        contentView.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoginAndRegisterPresenter.loginOut(mContext);
                ToastUtils.showToast("退出成功");

            }
        });

        contentView.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder()
                .setCanceledOnTouchOutside(true)
                .show();
    }

    @OnClick({R.id.account_manage_gerenlayout, R.id.account_manage_qiyelayout, R.id.account_manage_safe, R.id.logout,R.id.rl_mayi_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_manage_gerenlayout:
                startIntent(MyAuthenticationActivity.class);
                break;
            // No enterprise status or a failed one opens the application form, and checking or
            // success opens the common enterprise screen. Any other code, or no profile, does
            // nothing.
            case R.id.account_manage_qiyelayout:
                if (userProfileBean != null) {
                    if (TextUtils.isEmpty(userProfileBean.getClient_verify())||userProfileBean.getClient_verify().equals("fail")) {
                        startIntent(EnterpriseActivity.class);
                    } else {
                        if (userProfileBean.getClient_verify().equals("checking")||userProfileBean.getClient_verify().equals("success")){
                            startIntent(EntenrpriseConmmonActivity.class);
                        }
                    }
                }

                break;
            case R.id.account_manage_safe:
                startIntent(AccountSafeActivity.class);
                break;
            case R.id.logout:
                showLogoutDialog();
                break;

            // Branches on the label refreshStatus wrote rather than on the profile. Verified opens
            // the chain details at the antchain URL. Otherwise personal verification is required
            // first, and the label maps to a code for MayiAuthActivity: not verified 0, under
            // review 1, failed -1.
            case R.id.rl_mayi_auth:
                if (userProfileBean==null){
                    return;
                }
                // refreshStatus writes the verified label only when getAntchain() is non-null, and
                // it always runs right after userProfileBean is assigned, which the chain URL
                // lookup here relies on.
                if ("已认证".equals(tv_mayi_auth_status.getText())){
                    IMRouter.startMayiDetailsActivity(mContext,userProfileBean.getAntchain().getChain_url());
                    return;
                }
                // Stays 0 when the label holds none of the three known texts.
                int status=0;//未认证
                if (!userProfileBean.isId_verify()){
                    ToastUtils.showToast("请先完成个人认证");
                    return;
                }
                if ("未认证".equals(tv_mayi_auth_status.getText())){
                    status=0;
                }else if ("审核中".equals(tv_mayi_auth_status.getText())){
                    status=1;
                }else if ("认证失败".equals(tv_mayi_auth_status.getText())){
                    status=-1;
                }
                MayiAuthActivity.open(mContext,status );
                break;
        }
    }

    /**
     * Subscription to UpdateUserProfile events, kept so onDestroy can end it.
     */
    private Disposable rxSubscription2;

    /**
     * Events are observed on the main thread because the handler leads to refreshStatus, which
     * updates views.
     */
    private void initEvent() {
        rxSubscription2 = RxBus.getDefault().toObservable(UpdateUserProfile.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserProfile>() {
                    @Override
                    public void accept(UpdateUserProfile updateUserProfile) throws Exception {
                        getUserPrefile();
                    }
                });
    }

    /**
     * Does nothing when the subscription was never made or is already disposed.
     */
    private void destroyEvent() {
        if (rxSubscription2 != null) {
            if (!rxSubscription2.isDisposed()) {
                rxSubscription2.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops later UpdateUserProfile events from starting requests for a
        // destroyed activity.
        destroyEvent();
    }
}

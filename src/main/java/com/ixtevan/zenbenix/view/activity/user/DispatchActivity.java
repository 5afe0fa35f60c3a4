/*
 * Shows whether identity verification and the portfolio meet the requirements for the hosted
 * dispatch service, and lets the user turn that service on once both are met. On each resume the
 * profile is read from the RxBus sticky event and initView redraws the indicators. When profile
 * completeness is at least 70, the portfolio state arrives later from a network callback, and that
 * callback sets isCanOpen. The click handler reads isCanOpen before posting the subscription. A
 * successful subscription marks the local profile hosted and runs initView again.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 派单服务
 */
public class DispatchActivity extends BaseActivity {

    @BindView(R.id.dispatch_resume_finish)
    TextView resumeFinishText;
    @BindView(R.id.dispatch_resume_isfinishImg)
    ImageView resumeIsfinishImg;
    @BindView(R.id.dispatch_resume_layout)
    LinearLayout resumeLayout;
    @BindView(R.id.dispatch_idnum_finish)
    TextView idnumFinishText;
    @BindView(R.id.dispatch_idnum_isfinishImg)
    ImageView idnumIsfinishImg;
    @BindView(R.id.dispatch_idnum_layout)
    LinearLayout idnumLayout;
    @BindView(R.id.dispatch_isopenText)
    TextView isopenText;

    /**
     * Reloaded from the sticky event on every resume. openSubcribe changes its hosted flag in
     * place, so later initView calls see the new state without another fetch.
     */
    private UserProfileBean userProfileBean;

    /**
     * Only initView and the portfolio callback write this flag. It becomes true only when the
     * portfolio has at least three entries and the user is not hosted yet, so the open button does
     * nothing before that callback succeeds.
     */
    private boolean isCanOpen = false;//是否可以开启

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("派单服务");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_dispatch;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Read again on every resume so that returning from the portfolio or verification screens
        // picks up any newer sticky profile. If no sticky profile exists, the views keep their
        // layout defaults and opening stays disabled, because onClick also requires a non-null
        // profile.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    /**
     * Redraws the three indicators from userProfileBean. The portfolio row is resolved
     * asynchronously when completeness is at least 70, so the hosted text set at the end is
     * applied first and the callback may recolour the button later. Example: completeness 80,
     * hosted 0 and four portfolio entries gives 已完善, the blue button and isCanOpen true.
     * Completeness 65 skips the request and greys the button.
     */
    private void initView() {
        //实名认证
        if (userProfileBean.isId_verify()) {
            idnumFinishText.setText("已认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);
        } else {
            idnumFinishText.setText("未认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
        }

        //个人作品集
        if (userProfileBean.getCompleteness() >= 70) {
            //查询个人作品集
            get_user_portfolio();
        } else {
            resumeFinishText.setText("未完善");
            resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
            //不可选择
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isCanOpen = false;
        }
        // Any non-zero hosted value counts as already opened. The portfolio callback only turns
        // the button blue when hosted is 0, so this grey background stays.
        if (userProfileBean.getHosted() != 0) {
            isopenText.setText("已开启");
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            isopenText.setText("立即开启");
        }
    }

    /**
     * Sends the stored session token to fetch the portfolio. A failed request is shown exactly
     * like an incomplete portfolio, and opening is disabled.
     */
    private void get_user_portfolio() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_user_portfolio(mapData, new DefaultObserver<UserResumeBean>() {
            @Override
            public void onFail(int code, String msg) {
                resumeFinishText.setText("未完善");
                resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                //不可选择
                isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                isCanOpen = false;
            }

            @Override
            public void onSuccess(UserResumeBean userResumeBean) {
                // Three entries is the threshold: two entries give 未完善 and keep opening disabled,
                // three or more give 已完善.
                if (userResumeBean.getPfs().size() < 3) {
                    resumeFinishText.setText("未完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                    //不可选择
                    isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isCanOpen = false;
                } else {
                    resumeFinishText.setText("已完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);
                    // A hosted user with a complete portfolio sees 已完善, but isCanOpen stays false
                    // and the button keeps its grey background.
                    if (userProfileBean.getHosted() == 0) {
                        isopenText.setBackgroundResource(R.drawable.layout_login_lan);
                        isCanOpen = true;
                    }
                }
            }
        });
    }

    @OnClick({R.id.dispatch_resume_layout, R.id.dispatch_idnum_layout, R.id.dispatch_isopenText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dispatch_resume_layout:
                //个人作品集(选择项目)
                startActivity(new Intent(DispatchActivity.this, MyResumeActivity.class).putExtra("slide_project", true));
                break;
            case R.id.dispatch_idnum_layout:
                //实名认证
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.dispatch_isopenText:
                //是否可开启
                if (userProfileBean != null && userProfileBean.getHosted() == 0 && isCanOpen) {
                    openSubcribe();
                }
                break;
        }
    }

    //开启订阅
    private void openSubcribe() {
        // Posts status 1 with type hosted and the session token. On success the profile is marked
        // hosted and initView redraws the page as 已开启. On failure the page is left unchanged.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mapData.put("status", "1");
        mapData.put("t", "hosted");
        ZenbeNixApi.post_user_subscribe(mapData, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int e, String msg) {
            }

            @Override
            public void onSuccess(BaseBean userInfoBean) {
                userProfileBean.setHosted(1);
                initView();
            }
        });
    }
}

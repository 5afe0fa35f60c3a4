/*
 * Shows the three conditions of the dispatch service: identity verification, a complete enough
 * resume, and whether hosting is already on. It also lets the user switch hosting on. onResume
 * fetches the UserProfileBean from RxBus and initView paints the rows. When profile completeness
 * is at least 70, initView asks the server for the portfolio, and only a portfolio with three or
 * more entries enables the open button through isCanOpen. Tapping the open text posts a subscribe
 * request, then marks the bean hosted and repaints.
 */
package com.ixtevan.shao.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 派单服务
 */

public class DispatchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("派单服务");
    }
    private UserProfileBean userProfileBean;
    @Override
    protected void onResume() {
        userProfileBean= RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean!=null){
            initView();
        }
        super.onResume();
    }
    /**
     * Runs on each resume and again after a successful subscribe. When completeness is 70 or more,
     * the resume row is settled later by the get_user_portfolio callback, so it can update after
     * the identity row.
     */
    private void initView(){
        if (userProfileBean.isId_verify()) {
            idnumFinishText.setText("已认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);
        }else{
            idnumFinishText.setText("未认证");
            idnumFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            idnumIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
        }
        // Example: completeness 65 shows 未完善 at once with no network call, while 70 triggers the
        // portfolio request.
        if (userProfileBean.getCompleteness()>=70){
            get_user_portfolio();
        }else{
            resumeFinishText.setText("未完善");
            resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
            resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }

        // A non-zero hosted value means hosting is already on. The active background is set only
        // by the portfolio callback, and only when hosted is 0, so already hosted users always see
        // the inactive style here.
        if (userProfileBean.getHosted()!=0){
            isopenText.setText("已开启");
            isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else {
            isopenText.setText("立即开启");
        }

    }

    /**
     * Requests the user's portfolio with the stored session token. A failed request and a short
     * list both reset the resume row and clear isCanOpen.
     */
    private  void get_user_portfolio(){
        Map<String, String> request = new HashMap<>();
        request.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_user_portfolio(request, new DefaultObserver<UserResumeBean>() {
            @Override
            public void onFail() {
                resumeFinishText.setText("未完善");
                resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                isCanOpen=false;
            }

            @Override
            public void onSuccess(UserResumeBean userResumeBean) {
                // Example: two portfolio items keep the row at 未完善 with isCanOpen false, while
                // three or more mark it 已完善.
                if (userResumeBean.getPfs().size()<3){
                    resumeFinishText.setText("未完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_arrow);
                    isopenText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isCanOpen=false;
                }else{
                    resumeFinishText.setText("已完善");
                    resumeFinishText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
                    resumeIsfinishImg.setImageResource(R.drawable.me_icon_setting_paidan_complete);

                    // This is the only place isCanOpen becomes true, and only while hosting is
                    // still off; isopenText switches to its active background at the same time.
                    if (userProfileBean.getHosted()==0){
                        isopenText.setBackgroundResource(R.drawable.layout_login_lan);
                        isCanOpen=true;
                    }
                }
            }
        });
    }
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dispatch;
    }

    @BindView(R.id.dispatch_resume_finish)
    TextView resumeFinishText;
    @BindView(R.id.dispatch_resume_isfinishImg)
    ImageView resumeIsfinishImg;
    @BindView(R.id.dispatch_idnum_finish)
    TextView idnumFinishText;
    @BindView(R.id.dispatch_idnum_isfinishImg)
    ImageView idnumIsfinishImg;
    @BindView(R.id.dispatch_resume_layout)
    LinearLayout resumeLayout;
    @BindView(R.id.dispatch_idnum_layout)
    LinearLayout idnumLayout;
    @BindView(R.id.dispatch_isopenText)
    TextView isopenText;
    /**
     * Gate for the open action. It starts false and only the portfolio callback changes it.
     */
    private boolean isCanOpen=false;

    @OnClick({R.id.dispatch_resume_layout, R.id.dispatch_idnum_layout, R.id.dispatch_isopenText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dispatch_resume_layout:
                startActivity(new Intent(this,MyResumeActivity.class).putExtra("slide_project",true));
                break;
            case R.id.dispatch_idnum_layout:
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.dispatch_isopenText:
                // All three checks must pass. A null bean, hosting already on, or an unconfirmed
                // portfolio makes the tap a no-op.
                if (userProfileBean!=null&&userProfileBean.getHosted()==0&&isCanOpen){
                    openSubcribe();
                }
                break;
        }
    }

    /**
     * Posts status 1 for subscription type hosted. On success the local bean is updated rather
     * than re-fetched, and initView then shows 已开启; it also repeats the portfolio request when
     * completeness is at least 70. A failure leaves everything unchanged.
     */
    private void openSubcribe(){
        Map<String, String> request = new HashMap<>();
        request.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        request.put("status", "1");
        request.put("t", "hosted");
        ZenbeNixApi.post_user_subscribe(request, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                userProfileBean.setHosted(1);
                initView();
            }
            @Override
            public void onFail() {

            }
        });
    }
}

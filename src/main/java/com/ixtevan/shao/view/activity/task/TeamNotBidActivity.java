/*
 * Shows whether a team is ready to bid on a job and, once it is ready, opens the bid screen.
 * onCreate reads the job id, pay method and on-site flag from the launching Intent. onResume and
 * pull-to-refresh take the user profile from the RxBus sticky event and call loadData. loadData
 * fetches the team profile, draws it through initView and recomputes the send button through
 * checkIsBid. The last loaded profile, kept in teamProfileInsideBean, gates every branch of
 * onClick, and isSendBid, set only by checkIsBid, gates the send action.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.team.TeamCompileActivity;
import com.ixtevan.shao.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.shao.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamNotBidActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.team_not_bid_ziliaoduText)
    TextView ziliaoduText;
    @BindView(R.id.team_not_bid_ziliaoImg)
    ImageView ziliaoImg;
    @BindView(R.id.team_not_bid_memberText)
    TextView memberText;
    @BindView(R.id.team_not_bid_memberImg)
    ImageView memberImg;
    @BindView(R.id.team_not_bid_renzhengText)
    TextView renzhengText;
    @BindView(R.id.team_not_bid_renzhengImg)
    ImageView renzhengImg;
    @BindView(R.id.team_not_bid_renzhengLayout)
    RelativeLayout renzhengLayout;
    @BindView(R.id.team_not_bid_sendText)
    TextView sendText;
    @BindView(R.id.activity_team_not_bid)
    SwipeRefreshLayout teamNotBidLayout;
    /**
     * Taken from the RxBus sticky event on each resume and refresh. initView also writes the
     * team's verification status into this shared object.
     */
    private UserProfileBean userProfileBean;
    /**
     * Read from the isZhuChang extra, false when absent. When true, the verification row is shown
     * and the team must also be verified as "success" to bid.
     */
    private boolean isZhuChang;
    private String job_id;
    private String paymethod;
    /**
     * Decides whether tapping the send button does anything; only checkIsBid assigns it.
     */
    private boolean isSendBid;
    /**
     * Last profile from a successful load. While it is null, every click branch does nothing and
     * checkIsBid keeps sending disabled.
     */
    TeamProfileInsideBean teamProfileInsideBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        isZhuChang = getIntent().getBooleanExtra("isZhuChang",false);
        job_id = getIntent().getStringExtra("job_id");
        paymethod = getIntent().getStringExtra("paymethod");
        // The verification row appears only for the on-site case, matching the extra rule
        // checkIsBid applies when isZhuChang is true.
        if(isZhuChang){
            renzhengLayout.setVisibility(View.VISIBLE);
        }else{
            renzhengLayout.setVisibility(View.GONE);
        }
        teamNotBidLayout.setOnRefreshListener(this);
        // No profile has been loaded yet, so this sets isSendBid false and gives the send button
        // the grey background from the start.
        checkIsBid();
    }

    @Override
    protected void onResume() {
        // The sticky event is read again on every resume, so a profile posted while this screen
        // was hidden is the one loadData uses.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        loadData();
        super.onResume();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_not_bid;
    }

    /**
     * 加載数据
     */
    private void loadData() {
        checkIsBid();
        // Without a team id there is nothing to request. The refresh spinner is stopped here so a
        // pull-to-refresh does not keep spinning.
        if(userProfileBean==null||userProfileBean.getTeam()==null|| TextUtils.isEmpty(userProfileBean.getTeam().getId())){
            teamNotBidLayout.setRefreshing(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The request carries the stored session token and the team id taken from the user
        // profile.
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", userProfileBean.getTeam().getId());

        ZenbeNixApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {

            @Override
            public void onFail() {
                teamNotBidLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(TeamProfileInsideBean mBean) {
                // A null body changes nothing on screen and leaves the spinner as it is.
                if(mBean!=null){
                    initView(mBean);
                    // This call has to come after initView, because checkIsBid reads the
                    // teamProfileInsideBean that initView has just replaced.
                    checkIsBid();
                    teamNotBidLayout.setRefreshing(false);
                }
            }

        });
    }

    private void initView(TeamProfileInsideBean mBean) {
        teamProfileInsideBean = mBean;
        // Completeness below 100 counts as incomplete. A value of 99 shows the arrow and the grey
        // badge, while 100 shows the finish icon and the coloured badge.
        if(mBean.getProfile().getCompleteness()<100){
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            ziliaoduText.setText("未完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else{
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_finish);
            ziliaoduText.setText("已完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
        }
        memberText.setText("团队成员（"+mBean.getProfile().getTotal_num()+"）");
        // Fewer than two members counts as too few. A total of 1 shows the arrow; a total of 2 or
        // more shows the finish icon.
        if(mBean.getProfile().getTotal_num()<2){
            memberImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        }else{
            memberImg.setImageResource(R.drawable.me_icon_team_tender_finish);
        }
        // This updates the profile object shared through the sticky event, so other readers of
        // that event see the fresh verification status.
        userProfileBean.setClient_verify(mBean.getProfile().getClient_verify());

        // Empty means not submitted, "success" means verified and "fail" means rejected. Any other
        // value, such as "checking", is shown as under review.
        if(TextUtils.isEmpty(mBean.getProfile().getClient_verify())){
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        }else if(mBean.getProfile().getClient_verify().equals("success")){
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_finish);
            renzhengText.setText("已认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
        }else if(mBean.getProfile().getClient_verify().equals("fail")){
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            renzhengText.setText("认证失败");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else{
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            renzhengText.setText("审核中");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    @Override
    public void onRefresh() {
        // Re-reads the sticky profile in the same way as onResume before reloading.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        loadData();
    }

    @OnClick({R.id.team_not_bid_ziliaoduLayout, R.id.team_not_bid_memberLayout, R.id.team_not_bid_renzhengLayout, R.id.team_not_bid_sendText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_not_bid_ziliaoduLayout:
                if(teamProfileInsideBean!=null)
                    startActivity(new Intent(TeamNotBidActivity.this, TeamCompileActivity.class).putExtra("team_id",teamProfileInsideBean.getProfile().getId()));
                break;
            case R.id.team_not_bid_memberLayout:
                if(teamProfileInsideBean!=null)
                    StartActivityUtil.gotoTeamDetil(this,teamProfileInsideBean.getProfile().getId(),true);
                break;
            case R.id.team_not_bid_renzhengLayout:
                if(teamProfileInsideBean!=null){
                    // An empty status or "fail" opens the enterprise submission screen, and
                    // "checking" or "success" opens the other enterprise screen. Any other status
                    // does nothing.
                    if(TextUtils.isEmpty(teamProfileInsideBean.getProfile().getClient_verify())||teamProfileInsideBean.getProfile().getClient_verify().equals("fail")){
                        startIntent(EnterpriseActivity.class);
                        // 审核状态：未提交审核：空字符串 success：审核成功 fail：审核失败 checking：审核中
                    }else if(teamProfileInsideBean.getProfile().getClient_verify().equals("checking")||teamProfileInsideBean.getProfile().getClient_verify().equals("success")){
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                }
                break;
            case R.id.team_not_bid_sendText:
                if(isSendBid){
                    // A "fixed" job opens the fixed-price bid screen with only the job id. An
                    // "hour" job also passes the team id and the on-site flag.
                    if(paymethod.equals("fixed")){
                        startActivity(new Intent(TeamNotBidActivity.this,TeamBidAcitvity.class).putExtra("job_id",job_id));
                    }else if(paymethod.equals("hour")){
                        startActivity(new Intent(TeamNotBidActivity.this,BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",userProfileBean.getTeam().getId()).putExtra("isZhuchang",isZhuChang));
                    }
                    // The screen closes whenever sending is allowed, even if paymethod matched
                    // neither "fixed" nor "hour".
                    finish();
                }
                break;
        }
    }

    /**
     * 檢測是否可以投標
     */
    private void checkIsBid() {
        // Sending needs a loaded profile, completeness of at least 100 and at least two members.
        // For example, completeness 100 with 3 members passes this check, while 100 with 1 member
        // fails it.
        if(teamProfileInsideBean==null||teamProfileInsideBean.getProfile().getCompleteness()<100||teamProfileInsideBean.getProfile().getTotal_num()<2){
            isSendBid = false;
            sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else{
            // In the on-site case, verification must also equal "success". With completeness 100,
            // 3 members and status "checking", sending stays disabled.
            if(isZhuChang&&!teamProfileInsideBean.getProfile().getClient_verify().equals("success")){
                isSendBid = false;
                sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }else {
                isSendBid = true;
                sendText.setBackgroundResource(R.drawable.layout_login_lan);
            }
        }
    }



}

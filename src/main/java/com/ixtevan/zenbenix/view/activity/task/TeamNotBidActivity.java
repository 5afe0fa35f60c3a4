/*
 * Shows whether a team meets the bid requirements for a job and opens the bid screen once they all
 * hold. The requirements are profile completeness, member count and, when isZhuChang is set,
 * client verification. onCreate reads the Intent extras, shows or hides the verification row,
 * hooks up pull-to-refresh and runs checkIsBid, which greys the send button until a profile
 * arrives. onResume and onRefresh call loadData, which fetches the team's inside profile; on
 * success initView caches and paints it, checkIsBid recomputes isSendBid, and every outcome stops
 * the refresh spinner. Row clicks act on the cached profile, and the send button launches the
 * fixed or hourly bid screen and finishes this activity only when isSendBid is true.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.team.TeamCompileActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with the SwipeRefreshLayout in onCreate, so a pull gesture calls onRefresh here.
 */
public class TeamNotBidActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
     * All three come from the launching Intent; team_id is the key for the profile request and is
     * forwarded to the bid screen.
     */
    private String paymethod, job_id, team_id;
    /**
     * Gate for the send button, set only by checkIsBid; it stays false until a profile meeting
     * every requirement has been loaded.
     */
    private boolean isSendBid;
    private boolean isZhuChang;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_not_bid;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        isZhuChang = getIntent().getBooleanExtra("isZhuChang", false);
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        paymethod = getIntent().getStringExtra("paymethod");
        // The verification row matters only when isZhuChang is set, matching the extra check in
        // checkIsBid.
        if (isZhuChang) {
            renzhengLayout.setVisibility(View.VISIBLE);
        } else {
            renzhengLayout.setVisibility(View.GONE);
        }
        teamNotBidLayout.setOnRefreshListener(this);
        // No profile is cached yet, so this only sets isSendBid to false and greys the send
        // button.
        checkIsBid();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so changes made in the screens opened from the rows
        // are fetched again.
        loadData();
        super.onResume();
    }

    private void loadData() {
        // Repaints the button from the previously cached profile until the new response arrives.
        checkIsBid();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("team_id", team_id);
        ZenbeNixApi.get_team_profile_inside(map, new DefaultObserver<TeamProfileInsideBean>() {
            @Override
            public void onSuccess(TeamProfileInsideBean teamProfileInsideBean) {
                if(teamProfileInsideBean == null) {
                    // The views are checked for null because the network callback can arrive after
                    // they are no longer bound.
                    if (teamNotBidLayout!=null)
                        teamNotBidLayout.setRefreshing(false);
                    return;
                }

                initView(teamProfileInsideBean);
                checkIsBid();
                if (teamNotBidLayout!=null)
                    teamNotBidLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String message) {
                if (teamNotBidLayout!=null)
                    teamNotBidLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Cached last successful profile, null until the first load; the click handlers and checkIsBid
     * test it before use.
     */
    TeamProfileInsideBean teamProfileInsideBean;

    private void initView(TeamProfileInsideBean teamProfileInsideBean) {
        this.teamProfileInsideBean = teamProfileInsideBean;
        // A completeness of 99 shows the arrow and the grey "not done" label, while exactly 100
        // shows the finished icon.
        if (teamProfileInsideBean.getProfile().getCompleteness()<100){
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            ziliaoduText.setText("未完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else {
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_finish);
            ziliaoduText.setText("已完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
        }

        // The member count is always shown; fewer than two members, e.g. 1, gets the arrow icon
        // instead of the finished one.
        memberText.setText("团队成员（"+teamProfileInsideBean.getProfile().getTotal_num()+"）");
        if (teamProfileInsideBean.getProfile().getTotal_num()<2){
            memberImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        }else {
            memberImg.setImageResource(R.drawable.me_icon_team_tender_finish);
        }

        // The verification status maps as follows: null or empty means not verified, "success"
        // means verified and "fail" means failed, while any other value shows the under-review
        // label.
        if (TextUtils.isEmpty(teamProfileInsideBean.getProfile().getClient_verify())){
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        }else if(teamProfileInsideBean.getProfile().getClient_verify().equals("success")){
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_finish);
            renzhengText.setText("已认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
        }else if(teamProfileInsideBean.getProfile().getClient_verify().equals("fail")){
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            renzhengText.setText("认证失败");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }else {
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            renzhengText.setText("审核中");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @OnClick({R.id.team_not_bid_ziliaoduLayout, R.id.team_not_bid_memberLayout, R.id.team_not_bid_renzhengLayout,
            R.id.team_not_bid_sendText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_not_bid_ziliaoduLayout:
                if (teamProfileInsideBean!=null) {
                    startActivity(new Intent(this, TeamCompileActivity.class)
                            .putExtra("team_id", teamProfileInsideBean.getProfile().getId()));

                }
                break;
            case R.id.team_not_bid_memberLayout:
                if (teamProfileInsideBean!=null) {
                    StartActivityUtil.gotoTeamDetil(this, teamProfileInsideBean.getProfile().getId(), true);
                }
                break;
            case R.id.team_not_bid_renzhengLayout:
                if (teamProfileInsideBean != null) {
                    // Unverified or failed teams open EnterpriseActivity; "checking" or "success"
                    // opens EntenrpriseConmmonActivity; any other status does nothing.
                    if (TextUtils.isEmpty(teamProfileInsideBean.getProfile().getClient_verify())
                            || teamProfileInsideBean.getProfile().getClient_verify().equals("fail")) {
                        startIntent(EnterpriseActivity.class);
                    } else if (teamProfileInsideBean.getProfile().getClient_verify().equals("checking")
                            || teamProfileInsideBean.getProfile().getClient_verify().equals("success")) {
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                }
                break;
            case R.id.team_not_bid_sendText:
                //跳转到投标界面
                if (isSendBid) {
                    if (paymethod.equals("fixed")) {
                        startActivity(new Intent(this, TeamBidAcitvity.class).putExtra("job_id", job_id).putExtra("team_id", team_id));
                    } else if (paymethod.equals("hour")) {
                        startActivity(new Intent(this, BidSendTeamActivity.class).putExtra("job_id", job_id).putExtra("team_id", team_id).putExtra("isZhuchang", isZhuChang));
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Sets isSendBid and the send button's look from the cached profile. With completeness 100 and
     * total_num 2, isZhuChang true and status "checking" give false with a grey button, while
     * isZhuChang false gives true with a blue one. A null profile, or completeness under 100, or
     * fewer than two members always gives false.
     */
    private void checkIsBid() {
        if (teamProfileInsideBean != null) {
            if (teamProfileInsideBean.getProfile().getCompleteness() >= 100 && teamProfileInsideBean.getProfile().getTotal_num()>=2) {
                if (isZhuChang && !"success".equals(teamProfileInsideBean.getProfile().getClient_verify())) {
                    isSendBid = false;
                    sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                } else {
                    isSendBid = true;
                    sendText.setBackgroundResource(R.drawable.layout_login_lan);
                }
            } else {
                isSendBid = false;
                sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }
        } else {
            isSendBid = false;
            sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }
}

/*
 * Shows the proposal state of a job's team: it reads job_id, title and isZhuchang from the
 * launching intent, requests the team from ZenbeNixApi.get_proposal_team and, on success, splits
 * the returned profiles into two groups. Members go in a set order into BidntSendTeamAdapter's
 * list. Non-members are counted and shown as a row of round avatars. Tapping either non-member
 * layout opens TeamStayJoinActivity for the team held in the sticky UserProfileBean on RxBus.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.team.TeamStayJoinActivity;
import com.ixtevan.shao.view.adapter.task.BidntSendTeamAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ProposalTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidntSendTeamActivity extends BaseActivity {

    @BindView(R.id.bidnt_team_daijiaruText)
    TextView jiaruText;
    @BindView(R.id.bidnt_team_daijiaruLayout)
    LinearLayout jjiaruLayout;
    @BindView(R.id.bidnt_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bidnt_team_daijiarulayout)
    LinearLayout daiJiaRuLayout;

    /**
     * Filled only by initView, which appends to the adapter's existing list rather than replacing
     * it.
     */
    BidntSendTeamAdapter adapter;
    private String job_id;
    /**
     * Defaults to false when the extra is absent; when true, initView raises the completeness
     * threshold used to skip members from 70 to 100.
     */
    private boolean isZhuchang;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        title = getIntent().getStringExtra("title");
        isZhuchang = getIntent().getBooleanExtra("isZhuchang",false);
        setTitle(title);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidntSendTeamAdapter(this);
        recyclerview.setAdapter(adapter);
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bidnt_send_team;
    }


    private void loadData(){
        Map<String, String> map = new HashMap<>();
        map.put("job_id" , job_id);
        // Unlike ClientJobsActivity, the token is put without an emptiness check.
        map.put("session_token" , SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_proposal_team(map, new DefaultObserver<ProposalTeamBean>() {
            @Override
            public void onSuccess(ProposalTeamBean proposalTeamBean) {
                initView(proposalTeamBean);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Makes four passes over the same data so the member list comes out grouped in this order:
     * status "active", then members under 100 completeness whose status is neither "active" nor
     * "revoke", then "revoke", then members at 100 or more with any other status. For example,
     * members with statuses revoke, active and pending (completeness 100) end up as active,
     * revoke, pending. Non-members are gathered only in the first pass.
     */
    private void initView(ProposalTeamBean proposalTeamBean){
        List<UserProfileBean> list = new ArrayList<>();
        int count = 0;
        // The skip test below uses this threshold: 70 normally, 100 when isZhuchang.
        int complet = 70;
        if (isZhuchang){
            complet = 100;
        }
        List<UserProfileBean> daijiarulist = new ArrayList<>();
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){
            // Repeated at the top of every pass so the same members are dropped each time. With
            // complet 70, a member at 80 with an empty status is skipped, while one at 50 with an
            // empty status passes and lands in the second group. With complet 100, the member at
            // 80 is kept as well.
            if (userProfileBean.is_member() && userProfileBean.getCompleteness() >= complet){
                if (TextUtils.isEmpty(userProfileBean.getProposal_status())){
                    continue;
                }
            }
            // Non-members are counted here only; the later passes leave their branch empty so they
            // are not added twice.
            if (!userProfileBean.is_member()){//待加入
                count++;
                daijiarulist.add(userProfileBean);
                continue;
            }
            if (userProfileBean.getProposal_status().equals("active")){//已响应
                list.add(userProfileBean);
            }
        }
        // Takes members below 100 completeness whose status is not "active" or "revoke".
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){//未交标
            if (userProfileBean.is_member() && userProfileBean.getCompleteness() >= complet){
                if (TextUtils.isEmpty(userProfileBean.getProposal_status())){
                    continue;
                }
            }
            if (!userProfileBean.is_member()){//待加入

            }else {
                if (userProfileBean.getCompleteness()>=100){
                    continue;
                }
                if (userProfileBean.getProposal_status().equals("active") || userProfileBean.getProposal_status().equals("revoke")) {
                    continue;
                }
                list.add(userProfileBean);
            }
        }
        // Takes only members whose status is "revoke".
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){//已拒绝
            if (userProfileBean.is_member() && userProfileBean.getCompleteness() >= complet){
                if (TextUtils.isEmpty(userProfileBean.getProposal_status())){
                    continue;
                }
            }
            if (!userProfileBean.is_member()){//待加入

            }else {
                if (userProfileBean.getProposal_status().equals("revoke")){
                    list.add(userProfileBean);
                }
            }
        }
        // Takes members at 100 or more whose status is not "active" or "revoke", which the second
        // pass excluded.
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){//未响应
            if (userProfileBean.is_member() && userProfileBean.getCompleteness() >= complet){
                if (TextUtils.isEmpty(userProfileBean.getProposal_status())){
                    continue;
                }
            }
            if (!userProfileBean.is_member()){//待加入

            }else {
                if (userProfileBean.getProposal_status().equals("active") || userProfileBean.getProposal_status().equals("revoke")) {
                    continue;
                }
                if (userProfileBean.getCompleteness()>=100){
                    list.add(userProfileBean);
                }
            }
        }

        // The groups are appended to whatever the adapter already holds, and the whole list is
        // then redrawn.
        adapter.getUserProfileBeanList().addAll(list);
        adapter.notifyDataSetChanged();

        // The counter shows every non-member, even when fewer avatars fit in the row below.
        jiaruText.setText(String.format(getString(R.string.XXren),count+""));
        // Clears any earlier avatars before the row is rebuilt.
        jjiaruLayout.removeAllViews();
        if (daijiarulist.size() ==0){
            daiJiaRuLayout.setVisibility(View.GONE);
        }else {
            daiJiaRuLayout.setVisibility(View.VISIBLE);
            // Each avatar takes a slot of dip2px(56), and the row width is the screen width minus
            // dip2px(40). Integer division gives how many slots fit; for example, 320 px of room
            // divided by 56 px slots gives 5 avatars, and any further non-members are not drawn.
            int touxiangwidth = ScreenUtil.instance(this).dip2px(56);
            int totlewidth = ScreenUtil.getScreenWidth()- ScreenUtil.instance(this).dip2px(40);
            int maxlength = totlewidth/touxiangwidth;
            int count1 = daijiarulist.size();
            if (count1 >maxlength)count1 = maxlength;
            int paddingLeft;
            for (int i = 0;i<count1;i++){
                // The first avatar has no left margin. Each later one is dip2px(40) wide plus a
                // dip2px(16) margin, which fills the dip2px(56) slot used for maxlength.
                if (i == 0){
                    paddingLeft = 0;
                }else {
                    paddingLeft = ScreenUtil.instance(this).dip2px(16);
                }
                CircleImageView circleImgae = new CircleImageView(this);
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ScreenUtil.instance(this).dip2px(40),
                        ScreenUtil.instance(this).dip2px(40));
                param.leftMargin =paddingLeft;
                circleImgae.setLayoutParams(param);
                // The drawable is set before GlideUtils loads the avatar, so the view has an image
                // from the start.
                circleImgae.setImageResource(R.drawable.login_icon_touxiang);
                GlideUtils.loadImageCacheStrategy(daijiarulist.get(i).getAvatar(),circleImgae);
                jjiaruLayout.addView(circleImgae);
            }
        }


    }

    /**
     * Both layout ids share this handler. Nothing happens unless the sticky profile has a team
     * with a non-empty id.
     */
    @OnClick({R.id.bidnt_team_daijiaruLayout, R.id.bidnt_team_daijiarulayout})
    public void onClick() {
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null && userProfileBean.getTeam()!= null &&!TextUtils.isEmpty(userProfileBean.getTeam().getId())) {
            startActivity(new Intent(this, TeamStayJoinActivity.class).putExtra("team_id", userProfileBean.getTeam().getId()));
        }
    }
}

/*
 * Shows the members of one team for a bid, fetched once from the proposal-team endpoint with the
 * job_id and team_id extras. onCreate reads the extras, attaches an empty adapter and calls
 * loadData, whose success callback passes the response to initView. initView puts non-members into
 * a row of avatars with a count, orders the remaining members for the adapter, and leaves out
 * members that reach a completeness threshold with no proposal status. That threshold comes from
 * the isZhuchang extra, so the caller must set it before starting this screen.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.BidntSendTeamAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投标可进场团队成员
 */

public class BidntSendTeamActivity extends BaseActivity{

    /**
     * Shows the number of non-member entries through the XXren string template.
     */
    @BindView(R.id.bidnt_team_daijiaruText)
    TextView jiaruText;
    @BindView(R.id.bidnt_team_daijiaruLayout)
    LinearLayout jjiaruLayout;
    @BindView(R.id.bidnt_recyclerview)
    RecyclerView recyclerview;
    /**
     * Container of the avatar row; hidden when the response has no non-members.
     */
    @BindView(R.id.bidnt_team_daijiarulayout)
    LinearLayout daiJiaRuLayout;

    BidntSendTeamAdapter adapter;

    private String job_id;
    private String title;
    private String team_id;
    /**
     * Defaults to false when the extra is absent, which makes initView use the threshold of 70.
     */
    private boolean isZhuchang;

    @Override
    protected int getViewId() {
        return R.layout.activity_bidnt_send_team;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        job_id = getIntent().getStringExtra("job_id");
        title = getIntent().getStringExtra("title");
        team_id = getIntent().getStringExtra("team_id");
        isZhuchang = getIntent().getBooleanExtra("isZhuchang",false);

        setTitle(title);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidntSendTeamAdapter(this);
        recyclerview.setAdapter(adapter);

        loadData();
    }

    private void loadData(){
        Map<String, String> maps = new HashMap<>();
        maps.put("job_id",job_id);
        maps.put("team_id",team_id);
        maps.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Only the success callback feeds initView; the request carries the intent extras and the
        // saved session token.
        ZenbeNixApi.get_proposal_team(maps, new DefaultObserver<ProposalTeamBean>() {
            @Override
            public void onSuccess(ProposalTeamBean proposalTeamBean) {
                initView(proposalTeamBean);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Two passes over the same list put unfinished or revoked members first and finished ones
     * after, each group in server order. With threshold 70: a member at 80 with empty status is
     * dropped; one at 80 with status active is in the first group; one at 100 with another
     * non-empty status is in the second; a non-member at any completeness goes only to the avatar
     * row.
     */
    private void initView(ProposalTeamBean proposalTeamBean) {

        List<UserProfileBean> daijiaruList = new ArrayList<>();//待加入成员

        // With isZhuchang true, a member at 90 with empty status misses the exclusion and lands in
        // the first group instead.
        int JiaoWanShang;
        if(isZhuchang){
            JiaoWanShang = 100;
        }else{
            JiaoWanShang = 70;
        }

        List<UserProfileBean> adapterList = new ArrayList<>();

        int daijiaruNum = 0;
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){

            if(userProfileBean.is_member()
                    && userProfileBean.getCompleteness() >= JiaoWanShang
                    &&  TextUtils.isEmpty(userProfileBean.getProposal_status())){//成员已交完
            }else if(!userProfileBean.is_member()){//未加入未交完
                daijiaruNum ++;
                daijiaruList.add(userProfileBean);
            }else if("active".equals(userProfileBean.getProposal_status())
                    || userProfileBean.getCompleteness() < 100
                    || "revoke".equals(userProfileBean.getProposal_status())
                    ){//未交完或被撤销
                adapterList.add(userProfileBean);
            }
        }

        // Repeats the first two tests so the same entries are skipped, then takes exactly the
        // members the first pass passed over: completeness 100 or more and status neither active
        // nor revoke.
        for (UserProfileBean userProfileBean : proposalTeamBean.getData()){//交完的放最后显示
            if(userProfileBean.is_member()
                    && userProfileBean.getCompleteness() >= JiaoWanShang
                    &&  TextUtils.isEmpty(userProfileBean.getProposal_status())){//成员已交完
            }else if(!userProfileBean.is_member()){//未加入未交完
            }else if(!"active".equals(userProfileBean.getProposal_status())
                    && !"revoke".equals(userProfileBean.getProposal_status())
                    && userProfileBean.getCompleteness() >= 100
                    ){//已交完
                adapterList.add(userProfileBean);
            }
        }
        adapter.getUserProfileBeanList().addAll(adapterList);
        adapter.notifyDataSetChanged();

        // The count covers every non-member, even those whose avatars don't fit in the row below.
        jiaruText.setText(String.format(getString(R.string.XXren),daijiaruNum+""));

        jjiaruLayout.removeAllViews();
        if(daijiaruList.size() == 0){
            daiJiaRuLayout.setVisibility(View.GONE);
        }else{
            daiJiaRuLayout.setVisibility(View.VISIBLE);

            ScreenUtil.instance(BidntSendTeamActivity.this);
            int daijiaruSize = ScreenUtil.dip2px(56);
            int screenWidth = ScreenUtil.getScreenWidth();
            ScreenUtil.instance(BidntSendTeamActivity.this);
            // Number of 56dp slots after reserving 40dp; e.g. if the screen is 1080 px and dip2px
            // gives 120 for 40 and 168 for 56, (1080 - 120) / 168 = 5 avatars at most.
            int layoutNum = (screenWidth - ScreenUtil.dip2px(40)) / daijiaruSize;
            int daijiaruListSize = daijiaruList.size() > layoutNum ? layoutNum : daijiaruList.size();
            for (int i = 0 ; i < daijiaruListSize; i ++) {
                int margin = 0;
                // Each avatar after the first gets a 16dp left gap, so image plus gap matches one
                // 56dp slot.
                if (i == 0)
                    margin = 0;
                else {
                    ScreenUtil.instance(BidntSendTeamActivity.this);
                    margin = ScreenUtil.dip2px(16);
                }

                CircleImageView imageView = new CircleImageView(BidntSendTeamActivity.this);

                ScreenUtil.instance(BidntSendTeamActivity.this);
                int width = ScreenUtil.dip2px(40);
                ScreenUtil.instance(BidntSendTeamActivity.this);
                int height = ScreenUtil.dip2px(40);
                LinearLayout.LayoutParams paramsProgress = new LinearLayout.LayoutParams(width, height);

                paramsProgress.leftMargin = margin;
                imageView.setLayoutParams(paramsProgress);
                imageView.setImageResource(R.drawable.login_icon_touxiang);

                GlideUtils.loadImageCacheStrategy(daijiaruList.get(i).getAvatar(), imageView);
                jjiaruLayout.addView(imageView);
            }
        }


    }

    @OnClick({R.id.bidnt_team_daijiaruLayout, R.id.bidnt_team_daijiarulayout})
    public void onClick() {
    }
}

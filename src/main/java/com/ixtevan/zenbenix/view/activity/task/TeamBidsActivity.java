/*
 * Lists the teams the signed-in user owns for a job and routes a tap on one of them to the
 * matching bid screen. onCreate reads the job id, team id, isZhuchang flag and pay method from the
 * launching Intent. It then builds a two-column grid with a header, attaches the click listener
 * and requests the job's team proposals. The response is filtered to teams whose owner id equals
 * the stored UUID and appended to the list the adapter renders from. A tapped team with fewer than
 * two members or an incomplete profile goes to TeamNotBidActivity; otherwise the pay method picks
 * the fixed-price or hourly bid screen, and when isZhuchang is set a successful client
 * verification is also required.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.HeaderAndFooterAdapter;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyNewTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择投标团队页面
 */

public class TeamBidsActivity extends BaseActivity {
    /**
     * Filled from the launching Intent in onCreate; team_id is stored, but the click handler
     * forwards each tapped bean's own id instead.
     */
    public String job_id;
    public String team_id;
    public boolean isZhuchang;
    public String paymethod;

    private HeaderAndFooterAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; showData appends to this same instance and then notifies
     * the adapter, so replacing the reference would leave the grid showing the old list.
     */
    private List<TeamBean> mMyTeam;

    private StaggeredGridLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_join;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        // The key is spelled "isZhuchang" here, while TeamNotBidActivity is launched with
        // "isZhuChang"; extras keys are case-sensitive, so the two spellings are distinct.
        isZhuchang = getIntent().getBooleanExtra("isZhuchang", false);
        paymethod = getIntent().getStringExtra("paymethod");
        // initView must run first, because initListener attaches to the adapter it creates and
        // showData's callback notifies that adapter.
        initView();
        initListener();
        showData();
    }

    private void initView() {
        setTitle("团队投标");
        mMyTeam = new ArrayList<>();
        // Inflating against the RecyclerView's parent gives the header proper layout params;
        // attachToRoot is false because the adapter adds the view itself.
        View headerView = getLayoutInflater().inflate(R.layout.adapter_team_header, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter = new HeaderAndFooterAdapter(mMyTeam, this);
        // Two vertical columns, so team cards fill the rows side by side beneath the header.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final TeamBean bean = mMyTeam.get(position);
                switch (view.getId()) {
                    case R.id.frame_layout:
                        //判断投标    需要的字段    paymethod   job_id
                        if (bean.getTotal_num()<2||bean.getCompleteness()<100) {
                            startActivity(new Intent(TeamBidsActivity.this, TeamNotBidActivity.class)
                                    .putExtra("job_id",job_id)
                                    .putExtra("team_id",bean.getId())
                                    .putExtra("paymethod",paymethod)
                                    .putExtra("isZhuChang",isZhuchang));
                        }else {
                            if (isZhuchang){
                                // Reads the last UserProfileBean posted as a sticky event; if none
                                // has been posted, the tap does nothing at all.
                                UserProfileBean mi = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                                if (mi!=null){
                                    if ("success".equals(mi.getClient_verify())){
                                        // Only "fixed" and "hour" lead anywhere; any other pay
                                        // method leaves the tap without effect.
                                        if (paymethod.equals("fixed")){
                                            // A null or empty proposal status lets the fixed-price
                                            // bid open; any other value means the team has already
                                            // bid, so only the toast is shown.
                                            if (TextUtils.isEmpty(bean.getProposal_status())){
                                                startActivity(new Intent(TeamBidsActivity.this, TeamBidAcitvity.class).putExtra("team_id", bean.getId()).putExtra("job_id",job_id));
                                            }else {
                                                ToastUtils.showToast("该团队已进行过投标。");
                                            }
                                        }else if (paymethod.equals("hour")){
                                            startActivity(new Intent(TeamBidsActivity.this, BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",bean.getId()).putExtra("isZhuchang",isZhuchang));
                                        }
                                    }else {
                                        // A verification other than "success" sends the user to
                                        // TeamNotBidActivity, where the verification row is
                                        // visible because isZhuChang is passed as true.
                                        startActivity(new Intent(TeamBidsActivity.this, TeamNotBidActivity.class)
                                                .putExtra("job_id",job_id)
                                                .putExtra("team_id",bean.getId())
                                                .putExtra("paymethod",paymethod)
                                                .putExtra("isZhuChang",isZhuchang));
                                    }
                                }
                            }else {
                                //判断固定投标或者时间投标
                                if (paymethod.equals("fixed")){
                                    if (TextUtils.isEmpty(bean.getProposal_status())){
                                        startActivity(new Intent(TeamBidsActivity.this, TeamBidAcitvity.class).putExtra("team_id", bean.getId()).putExtra("job_id",job_id));
                                    }else {
                                        ToastUtils.showToast("该团队已进行过投标。");
                                    }
                                }else if (paymethod.equals("hour")){
                                    startActivity(new Intent(TeamBidsActivity.this, BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",bean.getId()).putExtra("isZhuchang",isZhuchang));
                                }
                            }
                        }
                        break;
                }
            }

        });
    }

    public void showData() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The server is asked for this job's team proposals for the current session.
        map.put("job_id", job_id);
        ZenbeNixApi.get_teamProposal(map, new DefaultObserver<MyNewTeamBean>() {
            @Override
            public void onSuccess(MyNewTeamBean myTeamBean) {
                // A null response leaves mMyTeam unchanged, so the grid keeps only its header.
                if(myTeamBean == null) {
                    return;
                }

                for (int i = 0; i < myTeamBean.getData().getTeams().size(); i++) {
                    TeamBean bean = myTeamBean.getData().getTeams().get(i);
                    // Keeps only teams owned by the current user, comparing the stored UUID with
                    // each team's owner id.
                    if (SharedPreferencesUtil.instance().getUUid().equals(bean.getOwner().getId())) {
                        mMyTeam.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

}

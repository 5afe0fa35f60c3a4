/*
 * Shows the teams the signed-in user owns in a two-column staggered grid. onCreate sets up the
 * layout manager, then requests every team with the stored session token. It keeps only the teams
 * whose owner id equals the stored user id and hands them to setAdapter. The adapter is created on
 * the first response, and later responses replace its data. Failed requests are ignored, so the
 * grid keeps whatever it showed before.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.TeamJoinHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamJoinActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mLayoutManager;
    private BaseRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        showData();
    }

    private void initView() {
        setTitle("创建的团队");
        // Two columns, scrolling vertically.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The owner check happens here on the client, against every team returned for this query.
        params.put("t", "all");
        ZenbeNixApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean myTeamBean) {
                // A null body leaves the grid as it is.
                if (myTeamBean == null) {
                    return;
                }
                List<TeamBean> team = new ArrayList<>();
                for (int i = 0; i < myTeamBean.getTeams().size(); i++) {
                    TeamBean teamBean = myTeamBean.getTeams().get(i);
                    // Teams the user belongs to but someone else owns are dropped here.
                    if (SharedPreferencesUtil.instance().getUUid().equals(teamBean.getOwner().getId())) {
                        team.add(teamBean);
                    }
                }
                // An empty list is still passed on, so the first response always creates the
                // adapter.
                setAdapter(team);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void setAdapter(List<TeamBean> datas) {
        // The view binding nulls mRecyclerView on unbind, so a response that arrives after that is
        // dropped.
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(datas, R.layout.adapter_team_info, TeamJoinHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else if (mAdapter.getItem(0) == null && datas.size() == 0) {
            return;
        } else {
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_join;
    }

}

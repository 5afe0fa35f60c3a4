/*
 * Shows the teams owned by the current user in a two-column vertical staggered grid. onCreate sets
 * up the layout manager and then requests every team ("t" = "all") with the session token. The
 * success callback keeps only the teams whose owner id equals the stored UUid and passes that list
 * to setAdapter. setAdapter builds the adapter on the first call and replaces its data on later
 * calls.
 */
package com.ixtevan.shao.view.activity.team;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.TeamJoinHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建的团队
 */

public class TeamJoinActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Stays null until the first setAdapter call, which creates it.
     */
    private BaseRecyclerAdapter mAdapter;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        showData();
    }

    private void initView() {
        setTitle("创建的团队");
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");
        ZenbeNixApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean mBean) {
                // A null response leaves the grid as it was.
                if (mBean != null) {
                    List<TeamBean> mMyTeam = new ArrayList<>();
                    for (int i = 0; i < mBean.getTeams().size(); i++) {
                        TeamBean teamsBean = mBean.getTeams().get(i);
                        // Filters by owner. For example, if the server returns three teams and one
                        // has an owner id equal to the stored UUid, only that one team is shown.
                        if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                            mMyTeam.add(teamsBean);
                        }
                    }
                    setAdapter(mMyTeam);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }


    public void setAdapter(List<TeamBean> teamsBean) {
        // Does nothing while the recycler view field is null.
        if (mRecyclerView != null) {
            // The first call creates and attaches the adapter even when the list is empty.
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter(teamsBean, R.layout.adapter_team_info, TeamJoinHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                // A later update is skipped only when the adapter's item 0 is null and the new
                // list is empty. In every other case the adapter's data is replaced with the new
                // list.
                if (mAdapter.getItem(0) == null && teamsBean.size() == 0) {

                } else {
                    mAdapter.setmDatas(teamsBean);
                }
            }
        }
    }
}

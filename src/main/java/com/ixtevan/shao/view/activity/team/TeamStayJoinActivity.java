/*
 * Lists the team's members who have not yet joined and filters them by name. onCreate calls
 * initView, which reads team_id and attaches the search watcher, then showData requests the team
 * profile. setSuccess keeps the non-members, puts their count in the title and creates the
 * adapter. Searching before that response does nothing, because filterData first checks for the
 * adapter.
 */
package com.ixtevan.shao.view.activity.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.GridView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.TeamStayJoinAdapter;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamStayJoinActivity extends BaseActivity {
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    private TeamStayJoinAdapter adapter;
    private String team_id;

    /**
     * Members whose is_member() is false, kept unfiltered as the source for every search.
     */
    List<UserProfileBean> newMembersBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_stat_join;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets the team_id that showData sends.
        initView();
        showData();
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ZenbeNixApi.get_team_profile(params, new DefaultObserver<TeamProfileBean>() {

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(TeamProfileBean mBean) {
                // A null response is ignored, which leaves the grid empty and the title at "(0)".
                if (mBean != null) {
                    setSuccess(mBean);
                }
            }
        });

    }

    public void setSuccess(TeamProfileBean teamProfileBean) {
        List<UserProfileBean> membersBean = teamProfileBean.getProfile().getMembers();
        newMembersBean = new ArrayList<UserProfileBean>();
        int num = 0;
        // For example, five members of whom two have is_member() false give num 2 and a title of
        // "待加入(2)". With none, the title stays at the "(0)" set in initView.
        for (int i = 0; i < membersBean.size(); i++) {
            if (!membersBean.get(i).is_member()) {
                newMembersBean.add(membersBean.get(i));
                num++;
            }
        }
        if (num != 0) {
            setTitle("待加入(" + num + ")");
        }
        adapter = new TeamStayJoinAdapter(this, newMembersBean);
        gridView.setAdapter(adapter);

    }


    private void initView() {
        team_id=getIntent().getStringExtra("team_id");
        setTitle("待加入(0)");

        etSeek.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every text change rather than after editing ends.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void filterData(String filterStr) {
        // member list not loaded yet
        if (adapter == null) {
            return;
        }
        List<UserProfileBean> filterDateList = new ArrayList<>();


        // An empty search hands the adapter the full source list itself, not a copy.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = newMembersBean;
        } else {
            filterDateList.clear();
            for (UserProfileBean sortModel : newMembersBean) {
                String name = sortModel.getName();
                // Matching is a case-insensitive substring test; for example, "an" matches both
                // "Ann" and "Jordan".
                if (name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // Each search passes the adapter a newly built list, except in the empty-search case
        // above.
        adapter.updateListView(filterDateList);
    }
}

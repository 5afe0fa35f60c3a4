/*
 * Shows the team members who have not joined yet, with a search box that narrows the grid by name.
 * onCreate runs initView first, which reads team_id and attaches the search watcher, then
 * showData, which requests the team profile with that id. setSuccess keeps the members whose
 * is_member flag is false, puts their count in the title and builds the adapter; filterData then
 * hands the adapter subsets of that list.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.GridView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.TeamStayJoinAdapter;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未加入的人员列表
 */
public class TeamStayJoinActivity extends BaseActivity  {
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.grid_view)
    GridView gridView;

    private String job_id;
    private String team_id;
    private TeamStayJoinAdapter adapter;

    /**
     * Non-members from the last loaded profile; null until setSuccess runs, and the full list that
     * every search is filtered from.
     */
    List<TeamProfileInsideBean.ProfileBean.MembersBean> newMembersBean;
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
        // initView must run first because it reads the team_id that showData sends.
        initView();
        showData();
    }
    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ZenbeNixApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(TeamProfileInsideBean bean) {
                // A null result is ignored, so the grid keeps no adapter and searches do nothing.
                if (bean == null) {
                    return;
                }
                setSuccess(bean);
            }
        });
    }

    public void setSuccess(TeamProfileInsideBean bean) {
        List<TeamProfileInsideBean.ProfileBean.MembersBean> membersBean = bean.getProfile().getMembers();
        newMembersBean = new ArrayList<>();
        // stayNub ends equal to the list size; the title changes only when it is non-zero, so an
        // empty result keeps the "(0)" title set in initView.
        int stayNub = 0;
        for (int i=0;i<membersBean.size();i++) {
            if (!membersBean.get(i).isIs_member()) {
                newMembersBean.add(membersBean.get(i));
                stayNub++;
            }
        }
        if (stayNub!=0) {
            setTitle("待加入("+stayNub+")");
        }

        // Each load builds a new adapter over the freshly filtered list.
        adapter = new TeamStayJoinAdapter(TeamStayJoinActivity.this,newMembersBean);
        gridView.setAdapter(adapter);
    }

    private void initView() {
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        setTitle("待加入(0)");

        etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change with the whole current text, not just the typed
                // characters.
                filterData(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        // Typing before the profile has loaded does nothing.
        if (newMembersBean == null || adapter == null) {
            return;
        }
        List<TeamProfileInsideBean.ProfileBean.MembersBean> filterDateList =
                new ArrayList<TeamProfileInsideBean.ProfileBean.MembersBean>();
        // An empty search hands the adapter the full non-member list itself rather than a copy.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = newMembersBean;
        }else{
            filterDateList.clear();
            for(TeamProfileInsideBean.ProfileBean.MembersBean bean : newMembersBean){
                String name = bean.getName();
                // Matching is a case-insensitive substring test, e.g. "an" matches both "Dan" and
                // "ANNA".
                if(name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase())!=-1){
                    filterDateList.add(bean);
                }
            }
        }
        adapter.updateListView(filterDateList);
    }

}

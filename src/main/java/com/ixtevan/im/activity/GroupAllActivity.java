/*
 * Lists every group in one category. The "project_sate" extra chooses the category and is also the
 * screen title. On each resume the activity fetches the user's full group list, sorts the groups
 * by type (3 bid, 4 team, 5 collaboration), and gives the list matching the title to
 * GroupAllAdapter. If that category is empty, it sets result code 6 and closes instead of showing
 * an empty list.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.im.adapter.GroupAllAdapter;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.inform.ProjectInformAdapter;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.NotifyProjectBean;
import com.ixtevan.tt.retrofit.model.im.GroupListBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class GroupAllActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its value matches the literal extra key read in onCreate.
     */
    public static final String PROJECT_STATE = "project_sate";

    private LinearLayoutManager mLinearLayoutManager;
    private ProjectInformAdapter mAdapter;
    private GroupAllAdapter mGroupAllAdapter;
    private String mGroupState;
    private List<GroupBean> mGroupBean;
    private int pageNo = 1, pageSize = 10;

    @Override
    public int getViewId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title also selects the category. showGroupList only acts on 所有团队, 所有协作项目 and 所有投标项目;
        // any other title leaves the list empty.
        mGroupState = getIntent().getStringExtra("project_sate");
        setTitle(mGroupState);
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mGroupAllAdapter = new GroupAllAdapter(this);
        mRecyclerView.setAdapter(mGroupAllAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one after onCreate, so the list reflects
        // changes made on other screens.
        showData();
    }

    private void showData() {
        IMApi.getGroupList(this, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(GroupListBean groupListBean) {
                // A null response is ignored and the previous list stays shown.
                if (groupListBean != null) {
                    showGroupList(groupListBean.getData());
                }

            }
        });
    }


    private void showGroupList(List<GroupBean> data) {
        List<GroupBean> mTeamGroups = new ArrayList<>();
        List<GroupBean> mCollaborationGroups = new ArrayList<>();
        List<GroupBean> mBidGroups = new ArrayList<>();
        // Groups with any type other than 3, 4 or 5 fall through the switch and are never shown.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            int type = data.get(i).getType();
            switch (type) {
                case 3:
                    mBidGroups.add(data.get(i));
                    break;
                case 4:
                    mTeamGroups.add(data.get(i));
                    break;
                case 5:
                    mCollaborationGroups.add(data.get(i));
                    break;
            }
        }
        // 所有团队 shows type 4 groups, 所有协作项目 type 5 and 所有投标项目 type 3.
        if (mGroupState.equals("所有团队")) {
            if (mTeamGroups.size() == 0) {
                // Because this runs on every resume, the screen also closes with result 6 when a
                // category becomes empty after the user comes back to it.
                setResult(6);
                finish();
            } else {
                mGroupAllAdapter.setData(mTeamGroups);
            }
        } else if (mGroupState.equals("所有协作项目")) {
            if (mCollaborationGroups.size() == 0) {
                setResult(6);
                finish();
            } else {
                mGroupAllAdapter.setData(mCollaborationGroups);
            }
        } else if (mGroupState.equals("所有投标项目")) {
            if (mBidGroups.size() == 0) {
                setResult(6);
                finish();
            } else {
                mGroupAllAdapter.setData(mBidGroups);
            }
        }
    }


    public void setAdapter(List<NotifyProjectBean.NotifyBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                mRecyclerView.setAdapter(mAdapter);
            } else {
                if (mAdapter.getItem(0) != null || list.size() != 0) {
                    mAdapter.setmDatas(list);
                }
            }
        }
    }

}

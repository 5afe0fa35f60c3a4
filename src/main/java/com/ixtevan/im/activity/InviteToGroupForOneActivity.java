/*
 * Lists the groups the current user has joined and, when one is tapped, asks GroupPresenter to
 * invite the user whose id arrived in the "userId" extra into that group. The presenter's
 * joined-list callback fills groupList, skipping entries with status 2 and conversation types 4
 * and 5. searchGroupList is the adapter's backing list and is refilled from groupList as the
 * search text changes. A successful invite only shows a toast, and the activity stays open.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.presenter.view.InviteToGroupView;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;

import java.util.ArrayList;
import java.util.List;

public class InviteToGroupForOneActivity extends BaseActivity implements IContactsListView, InviteToGroupView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_searh)
    ClearEditText etSearh;

    private GroupAdapter groupAdapter;
    private String userId = "";
    private Gson gson = new Gson();
    private Context mContext;
    /**
     * Holds the full filtered result of the joined-list callback; it is never shown directly.
     */
    private List<TeamAndFriendBean> groupList = new ArrayList<>();
    /**
     * Backing list of the adapter; row positions index into it.
     */
    private List<TeamAndFriendBean> searchGroupList = new ArrayList<>();
    private GroupPresenter groupPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_invitgroupforone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default; if the extra is absent, getStringExtra returns null and that
        // null is passed to the invite call.
        userId = getIntent().getStringExtra("userId");

        setTitle("邀请加入群聊");
        // The presenter must exist before getMyGroup calls it.
        bindPresenter();
        mContext = this;
        // initView creates groupAdapter, so it must run before the listeners below are attached to
        // it.
        initView();
        getMyGroup();
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering mutates searchGroupList in place, so the adapter shows the new rows
                // once notified.
                getSearchData(editable.toString());// 根据输入框输入值的改变来过滤搜索
                groupAdapter.notifyDataSetChanged();
            }
        });
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes searchGroupList, not groupList, so a tap on a filtered list
                // invites into the row actually shown.
                groupPresenter.inviteToGroup(mContext, userId, searchGroupList.get(position).getConversation_id());
            }
        });
    }

    private void initView() {
        // The adapter holds this same list object, so clear and addAll on searchGroupList change
        // what it displays.
        groupAdapter = new GroupAdapter(searchGroupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(groupAdapter);
    }

    private void getSearchData(String query) {
        searchGroupList.clear(); //清空数据
        // An empty query restores every kept group. Otherwise only names matched by
        // SearchUtils.isMatch stay, in groupList order.
        if (TextUtils.isEmpty(query)) {
            searchGroupList.addAll(groupList);
        } else {
            for (TeamAndFriendBean bean : groupList) {
                if (SearchUtils.isMatch(query, SearchUtils.getStringDetailBean(bean.getName()))) {
                    searchGroupList.add(bean);
                }
            }
        }
        groupAdapter.notifyDataSetChanged();
    }

    private void getMyGroup() {
        // Results arrive asynchronously in onJoinedConversationCompleted.
        groupPresenter.getJoinedList(this);
    }

    private class GroupAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
            TextView itemGroupName = helper.getView(R.id.item_group_name);
            // conversation types 0 and 1 leave the row untouched
            switch (item.getConversation_type()) {
                case 2:
                    // Status 2 gives the row the msg_icon_xiangqing_guidang drawable; any other
                    // status gets msg_icon_siyou.
                    if (item.getStatus() == 2) {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, itemGroupName, 0);
                    } else {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemGroupName, 0);
                    }
                    itemGroupName.setText(item.getName());
                    break;
                case 3:
                    // Types 3 and 5 prefix the name with "#" and pass 4 instead of 0 as the last
                    // setTextDrawable argument.
                    itemGroupName.setText("#" + item.getName());
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemGroupName, 4);
                    break;
                case 4:
                    if (item.getStatus() == 2) {

                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, itemGroupName, 0);
                    } else {
                        Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemGroupName, 0);

                    }
                    itemGroupName.setText(item.getName());

                    break;
                case 5:
                    itemGroupName.setText("#" + item.getName());
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, itemGroupName, 4);
                    break;
                default:
                    break;
            }
        }

        public GroupAdapter(@Nullable List<TeamAndFriendBean> data) {
            super(R.layout.adapter_invitogroupforone, data);
        }
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setContactsListView(this);
        groupPresenter.setInviteToGroupView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy to release the presenter.
        groupPresenter.onDestory();
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> conversationBeans) {
        // A null list leaves both lists empty and the screen blank.
        if (conversationBeans == null) {
            return;
        }
        for (TeamAndFriendBean bean : conversationBeans) {
            // For example, a type-3 group with status 1 is kept, while any status-2 group and any
            // type-4 or type-5 entry is dropped.
            if (bean.getStatus() != 2 && bean.getConversation_type() != 4 && bean.getConversation_type() != 5) {
                groupList.add(bean);
            }
        }
        // Rows appear only once this callback copies groupList into the adapter's list.
        searchGroupList.addAll(groupList);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> teamMembers) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    @Override
    public void onInviteToGroupSuccess(TeamNewBean teamNewBean) {
        // The screen is not closed on success, so the user can invite into further groups.
        Toast.makeText(mContext, "加入群聊成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInviteToGroupFail() {

    }
}

/*
 * Filters the user's friends, groups, followed users and temporary chats in memory as the user
 * types, and opens a chat when a result is tapped. onCreate asks ContactsPresenter for all these
 * lists, and the view callbacks below collect them into mDateList. onMembersCompleted replaces
 * what was collected so far, while the other callbacks add to it, so the order in which results
 * arrive affects the final list. Each text change rebuilds mSearchList from mDateList by matching
 * name or nickname, and the adapter shows that list.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.adapter.SearchListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.presenter.view.IMyAttentionUserView;
import com.ixtevan.im.presenter.view.IUserContactsView;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchContactsActivity extends BaseActivity implements View.OnClickListener,
        IContactsListView, IMyAttentionUserView, IUserContactsView {
    @BindView(R.id.et_searh)
    ClearEditText mSearchEt;
    @BindView(R.id.iv_back)
    ImageView mBackIv;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SearchListAdapter mAdapter;
    private View emptyView;
    private LinearLayoutManager manager;
    private ContactsPresenter mPresenter;
    private GroupPresenter groupPresenter;
    private Gson gson = new Gson();

    /**
     * mDateList is the full set filled by the presenter callbacks. mSearchList is the adapter's
     * list, which is cleared and refilled in place.
     */
    private List<TeamAndFriendBean> mDateList = new ArrayList<>();
    private List<TeamAndFriendBean> mSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mSearchList itself, so refilling that list and notifying the
        // adapter updates the screen.
        mAdapter = new SearchListAdapter(mSearchList);
        mRecyclerView.setAdapter(mAdapter);
        setTextWatch();
        mAdapter.setOnItemClickListener(new SearchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean bean) {
                IMRouter.startChat(mContext, bean.getConversation_id());
            }
        });
        mBackIv.setOnClickListener(this);
        bindPresenter();
        // Results come back through the view callbacks implemented below, not as a return value.
        mPresenter.getFriendAndGroupAndAttentionAndTemporary(mContext);
    }

    private void setTextWatch() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change filters the whole of mDateList again, so deleting characters can
                // bring back results that were filtered out.
                if (mDateList != null) {
                    mSearchList.clear();
                    for (TeamAndFriendBean member : mDateList) {
                        // An entry is kept if the text matches either its name or its nickname, as
                        // judged by SearchUtils.
                        if (SearchUtils.isMatch(s.toString(), SearchUtils.getStringDetailBean(member.getName())) || SearchUtils.isMatch(s.toString(), SearchUtils.getStringDetailBean(member.getNickname()))) {
                            mSearchList.add(member);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_search_contacts;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }


    @Override
    public void onFail() {
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> membersList) {
        if (membersList == null) {
            return;
        }
        mDateList.clear();
        mDateList.addAll(membersList);
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> list) {
        // A null or empty list leaves mDateList unchanged.
        if (list != null && !list.isEmpty()) {
            mDateList.addAll(list);
        }

    }

    /**
     * Drops any entry that shares a conversation id with a followed user, then appends the
     * followed list. If mDateList holds a friend with id X and the followed list also has X, only
     * the followed entry remains.
     */
    @Override
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> onLineUserList) {
        for (Iterator<TeamAndFriendBean> it = mDateList.iterator(); it.hasNext(); ) {
            final TeamAndFriendBean friendBean = it.next();
            for (TeamAndFriendBean teamAndFriendBean : onLineUserList) {
                if (TextUtils.equals(friendBean.getConversation_id(), teamAndFriendBean.getConversation_id())) {
                    it.remove();
                    break;
                }
            }
        }
        mDateList.addAll(onLineUserList);
        // filledData changes the entries in place and returns the same list, so this keeps the
        // list mDateList already refers to.
        mDateList = filledData(mDateList);

    }

    @Override
    public void onCompleted(List<TeamAndFriendBean> onLineUserList) {
        if (onLineUserList != null && !onLineUserList.isEmpty()) {
            mDateList.addAll(onLineUserList);
        }
    }

    /**
     * 为关注用户和群聊设置分组标题
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> date) {
        for (TeamAndFriendBean teamAndFriendBean : date) {
            //设置首字母头标.
            if (teamAndFriendBean.isGuanZhu()) {
                teamAndFriendBean.setInitials("特别关心"); //特别关心
            } else if (teamAndFriendBean.isGroup()) {
                teamAndFriendBean.setInitials("群聊"); //群聊
            }
        }
        return date;
    }


    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsListView(this);
        mPresenter.setMyAttentionUserView(this);
        groupPresenter = new GroupPresenter();
        groupPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (groupPresenter != null) {
            groupPresenter.onDestory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters once the activity is destroyed. Either one is skipped if it was
        // never created.
        unbindPresenter();
    }
}

/*
 * Lists group conversations fetched through GroupPresenter, choosing between two fetch calls by
 * UserProvider.isCompany(), and reloads them whenever RxBus delivers a create, close, join or
 * empty-search event. Presenter results arrive in getGroupJoinSuccess and go to fillData, which
 * rebuilds groupList for display and copies it into sourceGroupList as the snapshot that searches
 * filter locally. Tapping a row opens its chat; tapping its leave control leaves at once for
 * public groups and after a confirmation dialog otherwise. onCreateView has to bind views, create
 * the presenter and build the adapter before the first load, and onDestroyView undoes the
 * presenter and bus setup.
 */
package com.ixtevan.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CharacterParser;
import com.ixtevan.zenbenix.utils.FirstLetterUtil;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.adapter.GroupInfoAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GetGroupMyJoinView;
import com.ixtevan.im.presenter.view.LeaveGroupView;
import com.ixtevan.im.presenter.view.SetArchivedGroupView;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HaveJoinGroupFragment extends IMBaseFragment implements GetGroupMyJoinView, LeaveGroupView,
        SetArchivedGroupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private GroupInfoAdapter mGroupInfoAdapter;
    /**
     * Rows currently shown: either the last full load or the subset that matched the latest
     * search. It is cleared and refilled in place and never reassigned.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    private GroupPresenter groupPresenter;
    /**
     * Copy of the last full load, kept so that each search filters the complete set rather than
     * the result of the previous search.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before initView touches recyclerView, and bindPresenter
        // runs before getGroupData uses groupPresenter. initView runs before the load, so the
        // adapter exists when fillData notifies it.
        View view = inflater.inflate(com.ixtevan.zenbenix.R.layout.fragment_havajoinfragment, null);
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        bindPresenter();
        initView();
        getGroupData();
        return view;
    }

    private void initView() {
        mGroupInfoAdapter = new GroupInfoAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mGroupInfoAdapter.bindToRecyclerView(recyclerView);
        mGroupInfoAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.view_empty_group);
        // Dispatches on the id of the tapped child view; taps on other child views do nothing.
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == com.ixtevan.zenbenix.R.id.user_leave) {
                    // A public group is left immediately without confirmation.
                    if (groupList.get(position).getConversation_type() == ChatType.groupPulic.value()) {
                        groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());
                    } else {
                        // The id is read at tap time, so ok() leaves the group that was tapped
                        // even if the list is refilled while the dialog is open.
                        final String conversationId = groupList.get(position).getConversation_id();
                        new IPhoneDialog.Builder()
                                .setContext(getContext())
                                .setCancelText("取消")
                                .setCenterText("你将不能收到该群的任何消息，且只有被重新邀请才能再加入")
                                .setEnsureText("离开")
                                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                    @Override
                                    public void ok() {
                                        groupPresenter.leaveGroup(getContext(), conversationId);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).build();
                    }
                } else if (id == com.ixtevan.zenbenix.R.id.recycle_list) {
                    // Opens the chat for the conversation at the tapped position.
                    IMRouter.startChat(getContext(), groupList.get(position).getConversation_id());
                }
            }
        });
    }

    /**
     * Both branches only start a request; the list changes later when the presenter calls
     * getGroupJoinSuccess. Every reload path in this class, including the bus events and an empty
     * search, goes through here.
     */
    private void getGroupData() {
        if (UserProvider.isCompany()) {
            groupPresenter.getGroupMyJoin(getContext());
        } else {
            groupPresenter.getGroupMyJoin1(getContext());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created again in each onCreateView, so it is released with the view and
        // the fragment also stops receiving bus events before its views are unbound.
        groupPresenter.onDestory();
        RxBus.get().unregister(this);

        unbinder.unbind();
    }

    @Override
    public void getGroupJoinSuccess(TeamCreatBean teamCreatBean) {
        fillData(teamCreatBean);
    }

    @Override
    public void leaveGroupSuccess(String conversation_id) {
        // Removes the conversation locally. The list itself is not reloaded here; it reloads when
        // a close_conversation event arrives.
        ToastUtils.showToast("退出成功");
        IMManager.deleteConversation(conversation_id);
    }

    @Override
    public void setGroupArchived(String conversation_id) {
        // Unlike leaving, archiving also posts group_guidang_success with an empty payload and
        // then finishes the host activity.
        IMManager.deleteConversation(conversation_id);
        RxBus.get().post("group_guidang_success", "");
        getActivity().finish();
    }

    @Override
    public void cancelGroupArchived(String conversation_id) {

    }

    /**
     * An empty query reloads from the server, which resets both lists; a non-empty query filters
     * sourceGroupList locally with no request. Because the snapshot is never narrowed, typing "ab"
     * and then "a" still yields every name that matches "a".
     */
    @Subscribe(
            tags = {@Tag("SEARCH_GROUP")},
            thread = EventThread.MAIN_THREAD
    )
    public void searchGroup(String name) {
        if (TextUtils.isEmpty(name)) {
            getGroupData();
        } else {
            if (sourceGroupList != null) {
                groupList.clear();
                for (TeamCreatBean.DataBeanX.ConversationsBean item : sourceGroupList) {
                    // Each name is first passed through SearchUtils.getStringDetailBean and then
                    // tested with SearchUtils.isMatch against the raw query.
                    if (SearchUtils.isMatch(name, SearchUtils.getStringDetailBean(item.getName()))) {
                        groupList.add(item);
                    }
                }
                mGroupInfoAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * The payload is ignored; any group creation triggers a full reload.
     */
    @Subscribe(
            tags = {@Tag("CREAT_GROUP_SUCCES")},
            thread = EventThread.MAIN_THREAD
    )
    public void creatGroup(String name) {
        getGroupData();

    }


    /**
     * Reloads the whole list so a conversation that was closed drops out; the id is not used.
     */
    @Subscribe(
            tags = {@Tag("close_conversation")},
            thread = EventThread.MAIN_THREAD
    )
    public void leaveGroup(String conversation_id) {
        getGroupData();

    }

    /**
     * Reloads the whole list so a newly joined conversation appears; the id is not used.
     */
    @Subscribe(
            tags = {@Tag("join_conversation")},
            thread = EventThread.MAIN_THREAD
    )
    public void joinGroup(String conversation_id) {
        getGroupData();
    }

    private void fillData(TeamCreatBean teamCreatBean) {
        // A null response returns early and leaves both lists as they were; an empty conversation
        // list empties both. For a non-null bean, getData() and every entry's getCreator() must be
        // non-null.
        if (null == teamCreatBean) return;

        groupList.clear();
        // Walks the response backwards, so rows appear in reverse server order, and drops entries
        // whose status is 2. For example, server order A (status 1), B (status 2), C (status 0)
        // gives groupList C, A.
        for (int i = teamCreatBean.getData().getConversations().size() - 1; i > -1; i--) {

            if (teamCreatBean.getData().getConversations().get(i).getStatus() != 2) {
                // Each row is a new bean holding only the copied fields, so the displayed rows do
                // not share objects with the response.
                TeamCreatBean.DataBeanX.ConversationsBean bean = new TeamCreatBean.DataBeanX.ConversationsBean();
                bean.setConversation_id(teamCreatBean.getData().getConversations().get(i).getConversation_id());
                bean.setConversation_type(teamCreatBean.getData().getConversations().get(i).getConversation_type());
                bean.setName(teamCreatBean.getData().getConversations().get(i).getName());
                bean.setPurpose(teamCreatBean.getData().getConversations().get(i).getPurpose());
                bean.setMember_num(teamCreatBean.getData().getConversations().get(i).getMember_num());
                bean.setCreateat(teamCreatBean.getData().getConversations().get(i).getCreateat());
                bean.setLast_msg_time(teamCreatBean.getData().getConversations().get(i).getLast_msg_time());
                bean.setCreator_id(teamCreatBean.getData().getConversations().get(i).getCreator().getUser_id());
                bean.setCreateat(teamCreatBean.getData().getConversations().get(i).getCreateat());
                // The row title is built by Utils.getName from the creator's nickname and name.
                bean.setMember_title(Utils.getName(teamCreatBean.getData().getConversations().get(i).getCreator().getNickname(),
                        teamCreatBean.getData().getConversations().get(i).getCreator().getName()));
                bean.setBelong(teamCreatBean.getData().getConversations().get(i).getBelong());
                bean.setBusiness_type(teamCreatBean.getData().getConversations().get(i).getBusiness_type());
                groupList.add(bean);
            }
        }
        // The snapshot is refreshed only here, after a full load, never after a search.
        sourceGroupList.clear();
        sourceGroupList.addAll(groupList);
        mGroupInfoAdapter.notifyDataSetChanged();
    }

    private static boolean contains(TeamCreatBean.DataBeanX.ConversationsBean item, String filterStr) {
        boolean isFiltered = false;
        // 先按首字母匹配，不中再按全拼匹配
        try {
            Pattern p = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            String name = FirstLetterUtil.getFirstLetter(item.getName());
            Matcher m = p.matcher(name);
            isFiltered = m.find();
        } catch (PatternSyntaxException ignored) {
            ignored.printStackTrace();
        }
        CharacterParser myCharacterParser = null;
        if (!isFiltered) {
            try {
                myCharacterParser = CharacterParser.getInstance();
                myCharacterParser.setResource(item.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (filterStr.length() >= 2) {
                try {
                    Pattern pSpelling = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
                    Matcher mSpelling = pSpelling.matcher(myCharacterParser.getSpelling());
                    isFiltered = mSpelling.find();
                } catch (PatternSyntaxException ignored) {
                    ignored.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + isFiltered);
            }
        }
        return isFiltered;
    }

    @Override
    public void bindPresenter() {
        // Registers this fragment for three presenter callbacks: the joined-group load, leave
        // results and archive results.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupMyJoinView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);
    }

    @Override
    public void unbindPresenter() {

    }
}

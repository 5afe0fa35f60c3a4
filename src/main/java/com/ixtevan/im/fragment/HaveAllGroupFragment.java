/*
 * Shows the signed-in user's groups in a RecyclerView and lets each row open its chat, leave the
 * group or join it. onCreateView registers with RxBus, creates GroupPresenter, requests the group
 * list and then builds the adapter. The presenter reports back through the four view interfaces.
 * getGroupAll feeds fillGroupData, which rebuilds both the displayed groupList and the
 * sourceGroupList snapshot. RxBus events either filter groupList from that snapshot (SEARCH_GROUP)
 * or refetch the whole list.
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
import com.ixtevan.zenbenix.utils.CharacterParser;
import com.ixtevan.zenbenix.utils.FirstLetterUtil;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.adapter.GroupInfoAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GetGroupAllView;
import com.ixtevan.im.presenter.view.JoinToGroupView;
import com.ixtevan.im.presenter.view.LeaveGroupView;
import com.ixtevan.im.presenter.view.SetArchivedGroupView;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 我的全部群组
 */
public class HaveAllGroupFragment extends IMBaseFragment implements GetGroupAllView, LeaveGroupView, SetArchivedGroupView, JoinToGroupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    /**
     * Rows currently displayed. It is mutated in place by fillGroupData and searchGroup, each
     * followed by notifyDataSetChanged.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    private GroupInfoAdapter mGroupInfoAdapter;
    private GroupPresenter groupPresenter;
    /**
     * Snapshot of the last full load. searchGroup filters from this, so repeated searches never
     * narrow an already-filtered list.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root LayoutParams are not applied from a
        // parent here.
        View view = inflater.inflate(com.ixtevan.zenbenix.R.layout.fragment_alljoinfragment, null);
        // Registration here is paired with unregister in onDestroyView, so the @Subscribe methods
        // below only run while the view exists.
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        // bindPresenter must come before getGroupData, which calls through groupPresenter.
        bindPresenter();
        getGroupData();
        initView();
        return view;
    }

    private void initView() {
        mGroupInfoAdapter = new GroupInfoAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mGroupInfoAdapter.bindToRecyclerView(recyclerView);
        mGroupInfoAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.view_empty_group);
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // One listener handles child clicks for every row and branches on the clicked
                // child's view id.
                int id = view.getId();
                if (id == com.ixtevan.zenbenix.R.id.recycle_list) {
                    // The row goes through a JSON round trip and the result is passed to
                    // IMRouter.startChat instead of the list element itself.
                    TeamCreatBean.DataBeanX.ConversationsBean conversation =
                            GsonUtils.fromJson(GsonUtils.toJson(groupList.get(position)), TeamCreatBean.DataBeanX.ConversationsBean.class);
                    IMRouter.startChat(getContext(), conversation);
                } else if (id == com.ixtevan.zenbenix.R.id.user_leave) {
                    // Rows whose belong equals 1 take the leave path, and every other row takes
                    // the join path.
                    if (groupList.get(position).getBelong() == 1) {
                        // Groups of type ChatType.groupPulic are left immediately. Other types ask
                        // for confirmation first.
                        if (groupList.get(position).getConversation_type() == ChatType.groupPulic.value()) {
                            groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());
                        } else {
                            // The id is captured as a final local before the dialog opens, so ok()
                            // uses the row that was tapped even if groupList changes meanwhile.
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


                                    })
                                    .build();
                        }
                    } else {
                        groupPresenter.joinToGroup(getContext(), groupList.get(position).getConversation_id());
                    }
                }
            }
        });
    }

    private void getGroupData() {
        // The result arrives asynchronously through getGroupAll, which replaces the whole list.
        groupPresenter.getMyGroupAll(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the presenter and unregisters from RxBus so later responses or bus events
        // don't reach this destroyed view.
        groupPresenter.onDestory();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void getGroupAll(TeamCreatBean teamCreatBean) {
        fillGroupData(teamCreatBean);
    }

    @Override
    public void leaveGroupSuccess(String result) {
        // Only shows a toast. The list is refreshed when a close_conversation or
        // MEMBER_CHANGE_SELF event arrives, not here.
        ToastUtils.showToast("退出成功");
    }

    @Override
    public void setGroupArchived(String result) {
        // Archiving a group closes the hosting activity instead of updating the list.
        getActivity().finish();
    }

    @Override
    public void cancelGroupArchived(String result) {

    }

    @Override
    public void joinToGroupSuccess(Object o) {
        ToastUtils.showToast("加入成功");

    }

    @Subscribe(tags = {@Tag("SEARCH_GROUP")}, thread = EventThread.MAIN_THREAD)
    public void searchGroup(String content) {
        // An empty query refetches from the server rather than restoring sourceGroupList, so
        // clearing the search costs a network round trip.
        if (TextUtils.isEmpty(content)) {
            getGroupData();
        } else {
            if (sourceGroupList != null) {
                // Filtering keeps sourceGroupList's order. For example, with snapshot [C, A] where
                // only A matches, groupList becomes [A].
                groupList.clear();
                for (TeamCreatBean.DataBeanX.ConversationsBean groupInfoBean : sourceGroupList) {
                    if (SearchUtils.isMatch(content, SearchUtils.getStringDetailBean(groupInfoBean.getName()))) {
                        groupList.add(groupInfoBean);
                    }

                }
                mGroupInfoAdapter.notifyDataSetChanged();
            }

        }
    }

    //创建群成功
    @Subscribe(tags = {@Tag("CREAT_GROUP_SUCCES")}, thread = EventThread.MAIN_THREAD)
    public void creatGroup(String content) {
        // Each subscriber from here down ignores its payload and simply refetches the full list.
        getGroupData();
    }

    @Subscribe(tags = {@Tag("close_conversation")}, thread = EventThread.MAIN_THREAD)
    public void leaveGroup(String content) {
        getGroupData();
    }

    @Subscribe(tags = {@Tag("MEMBER_CHANGE_SELF")}, thread = EventThread.MAIN_THREAD)
    public void onChatJoinGroup(String conversation_id) {
        getGroupData();
    }

    @Subscribe(tags = {@Tag("join_conversation")}, thread = EventThread.MAIN_THREAD)
    public void joinGroup(String data) {
        getGroupData();
    }

    private void fillGroupData(TeamCreatBean teamCreatBean) {
        // A null response returns early without clearing, so the list keeps whatever it
        // showed before.
        if (teamCreatBean == null) {
            return;
        }
        groupList.clear();
        // Walks the response from last to first, so rows appear in reverse server order. For
        // example, [A, B, C] with B's status equal to 2 yields [C, A].
        for (int i = teamCreatBean.getData().getConversations().size() - 1; i > -1; i--) {
            // Entries whose status is 2 are left out of both groupList and sourceGroupList.
            if (teamCreatBean.getData().getConversations().get(i).getStatus() != 2) {
                // Each row is a new bean holding only the fields the adapter and click handlers
                // read. Creator id and display name are flattened from the nested creator object.
                TeamCreatBean.DataBeanX.ConversationsBean conversationsBean = new TeamCreatBean.DataBeanX.ConversationsBean();
                conversationsBean.setConversation_id(teamCreatBean.getData().getConversations().get(i).getConversation_id());
                conversationsBean.setConversation_type(teamCreatBean.getData().getConversations().get(i).getConversation_type());
                conversationsBean.setName(teamCreatBean.getData().getConversations().get(i).getName());
                conversationsBean.setPurpose(teamCreatBean.getData().getConversations().get(i).getPurpose());
                conversationsBean.setMember_num(teamCreatBean.getData().getConversations().get(i).getMember_num());
                conversationsBean.setCreateat(teamCreatBean.getData().getConversations().get(i).getCreateat());
                conversationsBean.setLast_msg_time(teamCreatBean.getData().getConversations().get(i).getLast_msg_time());
                conversationsBean.setCreator_id(teamCreatBean.getData().getConversations().get(i).getCreator().getUser_id());
                conversationsBean.setCreateat(teamCreatBean.getData().getConversations().get(i).getCreateat());
                // Utils.getName receives the creator's nickname and name, and its result becomes
                // the row's member_title.
                conversationsBean.setMember_title(Utils.getName(teamCreatBean.getData().getConversations().get(i).getCreator().getNickname(),
                        teamCreatBean.getData().getConversations().get(i).getCreator().getName()));
                conversationsBean.setBelong(teamCreatBean.getData().getConversations().get(i).getBelong());
                conversationsBean.setBusiness_type(teamCreatBean.getData().getConversations().get(i).getBusiness_type());
                groupList.add(conversationsBean);
            }
        }
        // The snapshot is refreshed only after filtering, so searches run over the same rows that
        // a full load displays.
        sourceGroupList.clear();
        sourceGroupList.addAll(groupList);
        mGroupInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the query against the name's first letters, then against its full spelling. The
     * query is matched as literal text, ignoring case.
     */
    private boolean contains(TeamCreatBean.DataBeanX.ConversationsBean groupInfoBean, String content) {
        boolean iscontains = false;
        try {
            String name = groupInfoBean.getName();
            // Step one compares the query against the string FirstLetterUtil derives from the
            // name.
            String nameFieldAllLetter = FirstLetterUtil.getFirstLetter(name);
            //正则表达式匹配忽略大小写
            Pattern p = Pattern.compile(Pattern.quote(content), Pattern.CASE_INSENSITIVE);
            //利用Pattern构建一个Matcher
            Matcher match = p.matcher(nameFieldAllLetter);
            iscontains = match.find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        // Full-spelling matching runs only when the first-letter check failed.
        if (!iscontains) {
            //全拼匹配
            CharacterParser characterParser = null;
            try {
                // CharacterParser.getInstance() is fetched on every call and loaded with this
                // group's name through setResource, then getSpelling reads from it below.
                characterParser = CharacterParser.getInstance();
                characterParser.setResource(groupInfoBean.getName());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Queries shorter than two characters skip the full-spelling check. A single letter
            // such as "a" can match only through the first-letter string.
            if (content.length() >= 2) {
                try {
                    iscontains = Pattern.compile(Pattern.quote(content), Pattern.CASE_INSENSITIVE).matcher(characterParser.getSpelling()).find();
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + iscontains);
            }
        }
        return iscontains;
    }

    @Override
    public void bindPresenter() {
        // A fresh presenter is created each time the view is created. onDestroyView releases it.
        groupPresenter = new GroupPresenter();
        // This fragment registers itself as all four callback views, so every presenter result
        // lands in the methods above.
        groupPresenter.setmGetGroupAllView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);
        groupPresenter.setmJoinToGroupView(this);
    }

    @Override
    public void unbindPresenter() {

    }
}

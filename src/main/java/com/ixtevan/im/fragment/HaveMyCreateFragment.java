/*
 * Lists group conversations fetched through GroupPresenter.getMyCreatGroup and reloads them
 * whenever RxBus delivers a create, close, join or empty-search event. The result arrives in
 * getGroupMyCreateSuccess and goes to fillData, which rebuilds groupList for display and copies it
 * into sourceGroupList as the snapshot that searches filter locally. Tapping a row opens its chat;
 * tapping its leave control leaves at once for public groups and after a confirmation dialog
 * otherwise. It uses the same layout and adapter as HaveJoinGroupFragment, and its leave and
 * archive callbacks do less local cleanup.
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
import com.ixtevan.im.presenter.view.GetGroupMyCreateView;
import com.ixtevan.im.presenter.view.LeaveGroupView;
import com.ixtevan.im.presenter.view.SetArchivedGroupView;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HaveMyCreateFragment extends IMBaseFragment implements GetGroupMyCreateView, LeaveGroupView, SetArchivedGroupView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private GroupInfoAdapter mGroupInfoAdapter;
    /**
     * Rows currently shown, either the last full load or the current search subset; refilled in
     * place.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> groupList = new ArrayList<>();
    private GroupPresenter groupPresenter;
    /**
     * Snapshot of the last full load that every search filters from.
     */
    private List<TeamCreatBean.DataBeanX.ConversationsBean> sourceGroupList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView uses recyclerView, and the presenter exists before
        // getGroupData calls it.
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
        mGroupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == com.ixtevan.zenbenix.R.id.user_leave) {
                    // Public groups are left without asking; other types go through the dialog
                    // below.
                    if (groupList.get(position).getConversation_type() == ChatType.groupPulic.value()) {
                        groupPresenter.leaveGroup(getContext(), groupList.get(position).getConversation_id());
                    } else {
                        // Captured before the dialog opens so that ok() acts on the tapped
                        // conversation even if groupList is refilled meanwhile.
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
                    // Opens the chat for the tapped conversation.
                    IMRouter.startChat(getContext(), groupList.get(position).getConversation_id());
                }
            }
        });
    }

    private void getGroupData() {
        // Only starts the request; rows change when getGroupMyCreateSuccess hands the result to
        // fillData. Every reload path in this class comes through here.
        groupPresenter.getMyCreatGroup(getContext());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter made in onCreateView and stops bus delivery before the views are
        // unbound.
        groupPresenter.onDestory();
        RxBus.get().unregister(this);

        unbinder.unbind();
    }


    @Override
    public void getGroupMyCreateSuccess(TeamCreatBean teamCreatBean) {
        fillData(teamCreatBean);
    }

    @Override
    public void leaveGroupSuccess(String conversation_id) {
        // Only shows a toast; this class does not delete the local conversation, and the list
        // reloads on a close_conversation event.
        ToastUtils.showToast("退出成功");
    }

    @Override
    public void setGroupArchived(String conversation_id) {
        // Finishes the host activity without deleting the conversation or posting an event.
        getActivity().finish();
    }

    @Override
    public void cancelGroupArchived(String conversation_id) {

    }

    /**
     * An empty query reloads from the server; a non-empty one rebuilds groupList from
     * sourceGroupList with no request, so a narrower earlier query never hides later matches.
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
                    // Matching is delegated to SearchUtils, applied to the transformed name.
                    if (SearchUtils.isMatch(name, SearchUtils.getStringDetailBean(item.getName()))) {
                        groupList.add(item);
                    }
                }
                mGroupInfoAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * The id is ignored; any creation triggers a full reload.
     */
    @Subscribe(
            tags = {@Tag("CREAT_GROUP_SUCCES")},
            thread = EventThread.MAIN_THREAD
    )
    public void creatGroup(String conversation_id) {
        getGroupData();

    }


    /**
     * Full reload so a closed conversation disappears from the list.
     */
    @Subscribe(
            tags = {@Tag("close_conversation")},
            thread = EventThread.MAIN_THREAD
    )
    public void leaveGroup(String conversation_id) {
        getGroupData();

    }

    /**
     * Full reload on a join event; the id is not used.
     */
    @Subscribe(
            tags = {@Tag("join_conversation")},
            thread = EventThread.MAIN_THREAD
    )
    public void joinGroup(String conversation_id) {
        getGroupData();
    }

    private void fillData(TeamCreatBean teamCreatBean) {
        // A null response keeps the current entries. Otherwise
        // getData() and each entry's creator must be non-null.
        if (null == teamCreatBean) return;

        groupList.clear();
        // Iterates from last to first and skips status 2, so server entries X (status 0), Y
        // (status 2), Z (status 1) become rows Z, X.
        for (int i = teamCreatBean.getData().getConversations().size() - 1; i > -1; i--) {

            if (teamCreatBean.getData().getConversations().get(i).getStatus() != 2) {
                // Rows are new beans with only the copied fields filled in.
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
                // The title comes from Utils.getName applied to the creator's nickname and name.
                bean.setMember_title(Utils.getName(teamCreatBean.getData().getConversations().get(i).getCreator().getNickname(),
                        teamCreatBean.getData().getConversations().get(i).getCreator().getName()));
                bean.setBelong(teamCreatBean.getData().getConversations().get(i).getBelong());
                bean.setBusiness_type(teamCreatBean.getData().getConversations().get(i).getBusiness_type());
                groupList.add(bean);
            }
        }
        // The search snapshot is replaced only after a full load.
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
        // Registers this fragment for leave, archive and created-group callbacks on a new
        // presenter.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetArchivedGroupView(this);
        groupPresenter.setmGetGroupMyCreateView(this);
    }

    @Override
    public void unbindPresenter() {

    }
}

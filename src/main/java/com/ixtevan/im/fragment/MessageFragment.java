package com.ixtevan.im.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.utils.TimeUtils;

import java.util.ArrayList;

/**
 * The conversation list of the message tab (inside PersonMesseageFragment / CompanyMesseageFragment).
 * Lists come from the local IM store (IMManager.getConversationList, answered on
 * GET_SORT_CONVERSATIONS_TAG) and are reloaded whenever the store reports a change. The total unread
 * count goes to the bottom tab of the host activity.
 */
public class MessageFragment extends Fragment {
    private RecyclerView recyclerView;
    private ConversationAdapter adapter;
    private View headerView;
    /** "" all, "0" internal, "1" external conversations (company edition). */
    private String isOuter = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_message_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationAdapter();
        if (headerView != null) adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener((a, view, position) -> IMRouter.startChat(getContext(), adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        RxBus.get().register(this);
        loadConversations();
        return recyclerView;
    }

    public void addHeaderView(View view) {
        headerView = view;
        if (adapter != null) adapter.addHeaderView(view);
    }

    /** Switches between internal ("0") and external ("1") conversations; "" shows all. */
    public void setIsOuter(String isOuter) {
        this.isOuter = isOuter;
        loadConversations();
    }

    public void onRefresh() {
        loadConversations();
    }

    public void gotoTop() {
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    public void showToUser(boolean hidden) {
        if (!hidden) loadConversations();
    }

    private void loadConversations() {
        if (TextUtils.isEmpty(isOuter)) IMManager.getConversationList("");
        else IMManager.getConversationList("", "1".equals(isOuter));
    }

    @Subscribe(tags = {@Tag("GET_SORT_CONVERSATIONS_TAG")}, thread = EventThread.MAIN_THREAD)
    public void onConversations(ArrayList<Conversation> list) {
        // Lists of a parent's children (e.g. service notifications) are answers to other screens.
        for (Conversation c : list) if (!TextUtils.isEmpty(c.getParentChatId())) return;
        adapter.setNewData(new ArrayList<>(list));
        int unread = 0;
        for (Conversation c : list) {
            if (c.getReceiveMsgStatus() == ChatReceiveStatus.notify.value()) unread += c.getUnreadCount();
        }
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setMessageNum(unread);
        else if (getActivity() instanceof CompanyMainActivity) ((CompanyMainActivity) getActivity()).setMessageNum(unread);
        RxBus.get().post("UPDATE_CONVERSATION_SUCCESS", String.valueOf(unread));
    }

    @Subscribe(tags = {@Tag("GET_CONVERSATIONS_TAG"), @Tag("SYNC_CONVERSATIONS")}, thread = EventThread.MAIN_THREAD)
    public void onConversationsChanged(ArrayList<Conversation> list) {
        loadConversations();
    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_TAG"), @Tag("UPDATE_CONVERSATION_JOIN")}, thread = EventThread.MAIN_THREAD)
    public void onConversationChanged(Conversation conversation) {
        loadConversations();
    }

    @Subscribe(tags = {@Tag("CONVERSATION_SYNC_FINISH"), @Tag("RELOAD_MSG_LIST")}, thread = EventThread.MAIN_THREAD)
    public void onReload(String s) {
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    static class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
        ConversationAdapter() {
            super(R.layout.item_conversation);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conversation item) {
            GlideUtils.loadImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_conversation_avatar));
            helper.setText(R.id.tv_conversation_name, item.getName());
            helper.setText(R.id.tv_conversation_time, item.getTime() > 0 ? TimeUtils.getTime(6, item.getTime() * 1000L) : "");
            String content = item.getContent();
            if (!TextUtils.isEmpty(item.getDraft())) content = "[草稿] " + item.getDraft();
            else if (!TextUtils.isEmpty(item.getAtInfo())) content = "[有人@我] " + (content == null ? "" : content);
            helper.setText(R.id.tv_conversation_content, content);
            TextView unread = helper.getView(R.id.tv_conversation_unread);
            int count = item.getUnreadCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            helper.getView(R.id.iv_conversation_mute).setVisibility(item.getReceiveMsgStatus() == ChatReceiveStatus.notify.value() ? View.GONE : View.VISIBLE);
            helper.itemView.setBackgroundColor(item.getTopLevel() > 0 ? Color.parseColor("#F5F7FA") : Color.WHITE);
        }
    }
}

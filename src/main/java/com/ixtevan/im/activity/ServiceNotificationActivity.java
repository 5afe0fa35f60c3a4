package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.controller.chat.MsgLocationController;
import com.ixtevan.im.activity.controller.servicenotify.ServiceBottomMenuController;
import com.ixtevan.im.activity.controller.servicenotify.ServiceMsgController;
import com.ixtevan.im.adapter.ServiceNotificationTabAdapter;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.DeleteMsgEventBean;
import com.ixtevan.imsdk.bean.SubscribeChangeEventBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatIdType;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.commons.ImageLoader;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two modes. Type 0 shows subscribed service accounts as tabs above a merged message list. Type 1
 * shows one conversation and pages older messages with pull-to-refresh. Loads are started through
 * IMManager, and the results come back as RxBus events handled below.
 */
public class ServiceNotificationActivity extends BaseActivity implements View.OnClickListener {
    //type==0 是全部， type==1 是每个消息号
    private int type;
    private String title;

    private String mConversationId;
    private ServiceNotificationTabAdapter mServiceNotificationTabAdapter;
    private RecyclerView mRecyclerViewConversations;
    private RelativeLayout mViewEmptyLayout;
    private Conversation mConversation;
    private ArrayList<Conversation> mConversationDatas = new ArrayList<>();

    private ChatView mChatView;
    private MsgListAdapter<Message> mMsgAdapter;
    private List<Message> mData;
    private LinearLayout mLlTopMenu;

    private ServiceMsgController msgController;
    private ServiceBottomMenuController bottomMenuController;

    private boolean isScrolled = false;
    private long startSid = 0;
    /**
     * Seconds since the epoch. Together with startSid 0 this means "start from the newest".
     */
    private long startTime = System.currentTimeMillis() / 1000;
    private MsgLocationController mMsgLocationController;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ServiceNotificationActivity context;

    public static void open(Context context, int type, String conversationId, String title) {
        Intent intent = new Intent(context, ServiceNotificationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ConversationId", conversationId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Deprecated
    public static void open(Context context, int type, String conversationId) {
        // This overload always uses the fixed title.
        open(context, type, conversationId, "服务通知");
    }

    public static void open(Context context) {
        // The default entry opens the all-accounts mode on the service notification chat id.
        open(context, 0, ChatIdType.service_notification.value(), "服务通知");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_notification;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so handlers run only between the two.
        RxBus.get().register(this);
        context = this;

        initIntent();
        initView();
        initTitle();
        initMsgAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the screen returns to the foreground, for example after the settings
        // screen changes subscriptions.
        initDatas();
    }

    private void initDatas() {
        hideEmptyView();
        if (type == 0) {
            getSeviceNotificationLists();
        } else {
            initMessages();
        }
    }

    private void getSeviceNotificationLists() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.serviceNotificationConversationList(mContext, new DefaultObserver<ServiceNotificationConvListBean>() {
            @Override
            public void onSuccess(ServiceNotificationConvListBean serviceNotificationConvListBean) {
                if (serviceNotificationConvListBean == null || serviceNotificationConvListBean.getData() == null)
                    return;

                List<Chat> conversations = serviceNotificationConvListBean.getData().getConversations();

                // The mode is checked again inside the callback before the tab list is touched.
                if (type != 0)
                    return;
                mConversationDatas = new ArrayList<>();

                for (Chat c : conversations) {
                    // Only subscribed accounts become tabs. The full list is still passed to
                    // updateConversationSubscribe below, so local subscribe flags follow the
                    // server.
                    if (c.isSubscibe()) {
                        mConversationDatas.add(new Conversation(c));
                    }
                }
                mServiceNotificationTabAdapter.replaceData(mConversationDatas);

                if (mConversationDatas.size() == 0) {
                    mLlTopMenu.setVisibility(View.GONE);
                    showEmptyView();
                } else {
                    mLlTopMenu.setVisibility(View.VISIBLE);
                    getLocalMessages();
                }

                IMManager.updateConversationSubscribe(conversations);

                // Runs again once the tabs are known. At initIntent time the tab list is still
                // empty in type 0, so only the aggregate count was cleared then.
                cleanUnReadNum(1);
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    private void getLocalMessages() {
        IMManager.getServiceNotifyConversationMsgList(mConversationDatas, startSid, startTime);
    }

    private void updateMessageAdapter() {
        // Rebuilds the adapter from mData each time. isScrolled limits the automatic scroll to the
        // first non-empty load.
        if (mData == null || mData.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();

            mMsgAdapter.clear();
            mMsgAdapter.addToEndChronologically(mData);
            mMsgAdapter.notifyDataSetChanged();
            if (!isScrolled) {
                isScrolled = true;
                scrollToBottom();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Sends read commands with 0. The aggregate count is left alone here because read is not
        // above 0.
        cleanUnReadNum(0);
    }

    private void initMessages() {
        if (mConversation != null) {
            getMessages(mConversation, startSid, startTime);
        } else {
            queryConversation();
        }
    }

    private void queryConversation() {
        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", mConversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(ChatInfoBean chatBean) {
                Chat mChatInfoData = chatBean.getData();
                Conversation conversation = new Conversation(mChatInfoData);
                IMDBService.getInstance().updateConversation(conversation);
                mConversation = conversation;

                getMessages(mConversation, startSid, startTime);
            }
        });
    }

    private void initTitle() {
        setTitle(title);
        if (type == 0) {
            mLlTopMenu.setVisibility(View.VISIBLE);
            setRightButton(R.drawable.icon_service_notify_setting, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceNotificationSettingActivity.open(mContext, mConversationId);
                }
            });
        } else {
            mLlTopMenu.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        mConversationId = getIntent().getStringExtra("ConversationId");
        // May yield no conversation. initMessages then fetches it from the server before loading
        // messages.
        mConversation = IMManager.getConversationByChatId(mConversationId);

        cleanUnReadNum(1);
    }

    /**
     * A read value above 0 also clears the aggregate unread count, and only in type 0. Type 0
     * sends the read command to every tab's chat. Type 1 sends it to its own chat and zeroes the
     * stored unread notice.
     */
    private void cleanUnReadNum(int read) {
        //全部的时候  把未读消息数全部清空
        if (type == 0) {
            if (read > 0) {
                IMManager.clearUnreadNum(mConversationId);
            }

            if (mConversationDatas != null && !mConversationDatas.isEmpty()) {
                for (Conversation conversation : mConversationDatas) {
                    IMManager.sendReadConversationCmd(conversation.getChatId(), read);
                }
            }
        } else {
            IMManager.sendReadConversationCmd(mConversationId, read);
            IMSPUtil.instance().saveUnreadNotice(mConversationId, 0);
        }
    }

    private void initView() {
        mLlTopMenu = findViewById(R.id.ll_top_menu);
        mChatView = findViewById(R.id.chat_view);
        mChatView.hideChatInputView();
        mChatView.getPtrLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessages(mConversation, startSid, startTime);
            }
        });
        if (type == 0) {
            // Paging by pull-to-refresh exists only for a single conversation.
            mChatView.getPtrLayout().setEnabled(false);
        } else {
            mChatView.getPtrLayout().setEnabled(true);
        }
        mRecyclerViewConversations = findViewById(R.id.recyclerViewConversations);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewConversations.setLayoutManager(linearLayoutManager);
        mServiceNotificationTabAdapter = new ServiceNotificationTabAdapter(mConversationDatas);
        mServiceNotificationTabAdapter.bindToRecyclerView(mRecyclerViewConversations);
        mServiceNotificationTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes mConversationDatas, so the adapter must show that list in the
                // same order.
                Conversation conversation = mConversationDatas.get(i);
                if (conversation != null) {
                    // Opens a new instance of this activity in type 1 for the tapped account.
                    open(mContext, 1, conversation.getChatId(), conversation.getName());
                }
            }
        });

        mViewEmptyLayout = findViewById(R.id.view_empty_layout);
        mViewEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the load for the current mode.
                initDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void showBubbleDialog(View dialogAnchor, Message msg, int pos) {
        bottomMenuController.showBubbleDialog(dialogAnchor, msg, pos);
    }

    @Subscribe(tags = {@Tag("DELETE_MESSAGE")})
    public void onDeleteMsgEvent(DeleteMsgEventBean deleteMsgEventBean) {
        if (null == deleteMsgEventBean || deleteMsgEventBean.message == null)
            return;
        context.getAdapter().deleteById(deleteMsgEventBean.message.getMsgId());
        if (context.getAdapter().getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public RecyclerView getMessageList() {
        return mRecyclerViewConversations;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public MsgListAdapter<Message> getAdapter() {
        return mMsgAdapter;
    }

    public ChatView getChatView() {
        return mChatView;
    }

    public void setStartSid(long startSid) {
        this.startSid = startSid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartSid() {
        return startSid;
    }

    public long getStartTime() {
        return startTime;
    }

    private void setConversationInfo(Conversation mConversation) {
        this.mConversation = mConversation;
    }

    private void getMessages(Conversation mConversation, long startSid, long startTime) {
        IMManager.getConversationMsgList(mConversation, startSid, startTime);
    }

    //----------------------Msg------------------------------------------------

    private void initMsgAdapter() {
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        mMsgAdapter = new MsgListAdapter<Message>("0", holdersConfig, new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path) {
                GlideUtils.loadImage(path, avatarImageView);
            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path, RoundedCorners cornerOrder) {

            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path, RequestOptions options) {

            }

            @Override
            public void loadImage(ImageView imageView, String path, int width, int height) {
                // A width or height of 0 falls back to 200 so the loader always gets a positive
                // size.
                if (width == 0) width = 200;
                if (height == 0) height = 200;
                GlideUtils.loadImage(context, imageView, path, width, height);
            }

            @Override
            public void loadImage1(ImageView imageView, String path, int width, int height) {
                if (width == 0) width = 200;
                if (height == 0) height = 200;
                GlideUtils.loadImage1(context, imageView, path, width, height);
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {

            }

            @Override
            public void loadImage1(ImageView imageCover, String uri, int width, int height, int radius) {
                if (width == 0) width = 200;
                if (height == 0) height = 200;
                GlideUtils.loadImage1(context, imageCover, uri, width, height, radius);
            }
        });
        mChatView.setAdapter(mMsgAdapter);

        msgController = new ServiceMsgController(this);
        msgController.registListener();

        bottomMenuController = new ServiceBottomMenuController(this);
    }

    private void showEmptyView() {
        mViewEmptyLayout.setVisibility(View.VISIBLE);
        // Also resets mData and clears the adapter, so later updates by msgId find nothing to
        // replace.
        mData = new ArrayList<>();
        mMsgAdapter.clear();
    }

    private void hideEmptyView() {
        mViewEmptyLayout.setVisibility(View.GONE);
    }

    @Subscribe(tags = {@Tag("GET_CONVERSATION_MSGS_TAG")})
    public void get_conversation_msgs_tag(ArrayList<Message> messages) {
        get_conversation_msgs(messages, false);
    }

    @Subscribe(tags = {@Tag("UPDATE_MSGS_AND_REQ_NETWORK")})
    public void updateAdapterAndReqNetwork(MsgReqHolder msgReqHolder) {
        ArrayList<Message> messages = msgReqHolder.getMessages();
        long mStartSid = msgReqHolder.getSid();
        Conversation conversation = msgReqHolder.getConversation();
        if (messages != null && !messages.isEmpty()) {
            // Long.MAX_VALUE marks a request for the newest messages, so the local batch goes to
            // the start of the list instead of being appended as older history.
            if (mStartSid == Long.MAX_VALUE) {
                get_conversation_msgs(messages, true);
            } else {
                get_conversation_msgs(messages, false);
            }
        }
        // The network query is always sent, even when local messages were found or the list is
        // empty.
        IMHttpClient.queryMessages(conversation, mStartSid);
    }

    @Subscribe(tags = {@Tag("COVER_MSGS")})
    public void coverMessages(ArrayList<Message> messages) {
        get_conversation_msgs(messages, false);
    }

    public void get_conversation_msgs(ArrayList<Message> messages, boolean isFirst) {
        Log.e(">>>>>>>>", "GET_CONVERSATION_MSGS_TAG");
        // Events can still arrive while the activity is finishing. They are dropped here.
        if (context.isFinishing())
            return;

        Conversation mConversation = context.getConversation();
        MsgListAdapter<Message> mMessageAdapter = context.getAdapter();
        context.getChatView().getPtrLayout().setRefreshing(false);
        // In type 0 the delivered batch is ignored. Any arrival just reloads the merged list for
        // all tabs.
        if (type == 0) {
            getLocalMessages();
        } else {
            if (messages == null || messages.isEmpty()) {
                if (mData == null || mData.size() == 0) {
                    showEmptyView();
                }
                return;
            }

            hideEmptyView();

            boolean has = true;
            // When the adapter was empty before this batch, the list is scrolled to the bottom
            // once it is filled.
            if (mMessageAdapter.getItemCount() <= 0) {
                has = false;
            }

            mData = messages;
            long startSid = context.getStartSid();
            // startSid 0 means this is the first page, so old items are cleared and the whole list
            // is redrawn. Later pages are appended without a full refresh.
            if (startSid == 0) {
                mMessageAdapter.clear();
            }
            if (isFirst) {
                mMessageAdapter.addToStart(mData, true);
            } else {
                mMessageAdapter.addToEndChronologically(mData);
            }
            if (startSid == 0) {
                mMessageAdapter.notifyDataSetChanged();
            }

            if (!has) {
                scrollToBottom();
            }

            if (messages != null && !messages.isEmpty()) {
                // The first message's sid and time become the next page start. The conversation's
                // stored sid only moves down, with 0 meaning unset, and is persisted.
                context.setStartSid(messages.get(0).getSid());
                context.setStartTime(messages.get(0).getTime());
                long sid = messages.get(0).getSid();
                if (mConversation.getSid() == 0 || mConversation.getSid() > sid) {
                    mConversation.setSid(sid);
                    IMDBService.getInstance().updateConversation(mConversation);
                    context.setConversationInfo(mConversation);
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("GET_NETWORK_MSGS_FAILED_TAG")})
    public void getNetworkMessagesFaile(String s) {
        // A failed network load is handled as an empty batch. The refresh spinner stops, and the
        // empty view shows if nothing is loaded.
        get_conversation_msgs_tag(new ArrayList<>());
    }


    @Subscribe(tags = {@Tag("FIRST_GET_MOST_NEW_MSGS_TAG")})
    public void getFirstNetworkMessages(ArrayList<Message> messages) {
        handerNetworkMessages(messages, true);
    }

    @Subscribe(tags = {@Tag("GET_CONVERSATION_NETWORK_MSGS_TAG")})
    public void getNetworkMessages(ArrayList<Message> messages) {
        handerNetworkMessages(messages, false);
    }

    private void handerNetworkMessages(ArrayList<Message> messages, boolean isFirst) {
        if (context.isFinishing())
            return;

        List<Message> mMessagesList = this.context.getAdapter().getMessageList();
        if (mMessagesList == null || mMessagesList.isEmpty()) {
            // With nothing shown yet, the whole batch takes the plain path, where isFirst is
            // false.
            get_conversation_msgs_tag(messages);
        } else {
            if (messages == null || messages.isEmpty()) {
                get_conversation_msgs_tag(new ArrayList<Message>());
            } else {
                ArrayList<Message> tempMsg = new ArrayList<>();
                for (Message item : messages) {
                    // Relies on Message.equals. Messages already in the adapter are dropped so a
                    // network reply does not duplicate local ones.
                    if (!mMessagesList.contains(item)) {
                        tempMsg.add(item);
                    }
                }

                get_conversation_msgs(tempMsg, isFirst);
            }
        }
    }

    public void scrollToBottom() {
        // Position 0 is where addToStart puts new messages.
        context.getChatView().getMessageListView().scrollToPosition(0);
    }

    @Subscribe(tags = {@Tag("DELETE_SERVICE_NOTIFICATION_MESSAGE")})
    public void delete_service_notification_message(String target_id) {
        initDatas();
    }

    @Subscribe(tags = {@Tag("SERVICE_NOTIFY_SUBSCIBE_TAG")})
    public void service_notify_subscibe_tag(SubscribeChangeEventBean subscribeChangeEventBean) {
        initDatas();
    }

    /**
     * This handler alone asks RxBus for main-thread delivery.
     */
    @Subscribe(tags = {@Tag("DELETE_CHAT_ALL_MSGS")}, thread = EventThread.MAIN_THREAD)
    public void delete_chat_all_msgs(String conversationId) {
        initDatas();
    }

    @Subscribe(tags = {@Tag("GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG")})
    public void get_conversation_servicenotify_msgs_tag(ArrayList<Message> messages) {
        // The merged list only applies to the all-accounts mode.
        if (type != 0)
            return;
        mData = messages;
        updateMessageAdapter();
    }

    @Subscribe(tags = {@Tag("SEND_MESSAGE_TAG")})
    public void onSendingMsg(Message msg) {
        if (msg == null) return;

        // Type 1 accepts only its own chat. Type 0 accepts only chats shown as tabs (checked
        // below).
        if (type > 0 && !msg.getChatId().equals(mConversationId))
            return;

        boolean has = false;
        if (mConversationDatas != null) {
            for (Conversation conversation : mConversationDatas) {
                if (conversation.getChatId().equals(msg.getChatId())) {
                    has = true;
                    break;
                }
            }
        }
        if (type == 0 && !has) return;
        updateAdapter(msg);
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_INFO")})
    public synchronized void onUpdateMsg(Message message) {
        if (message == null || TextUtils.isEmpty(message.getMsgId(
        ))) {
            return;
        } else {

            int index = -1;
            // Replaces the matching message in mData by msgId, then rebuilds the adapter. Unknown
            // ids change nothing.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getMsgId().equals(message.getMsgId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mData.set(index, message);
                updateMessageAdapter();
            }
        }
    }

    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onWithdrawUpdate(Message message) {
        if (message == null) return;
        MsgListAdapter<Message> adapter = context.getAdapter();
        if (!TextUtils.isEmpty(message.getMsgId())) {
            List<Message> respondMsgList = adapter.getMessageList();
            for (Message mMsg : respondMsgList) {
                if (mMsg.getMsgId().equals(message.getMsgId())) {
                    mMsg.setWithdraw(message.getWithdraw());
                    mMsg.setWithdrawTime(message.getWithdrawTime());
                    break;
                }
            }
        }
        // Refreshes the list even when no message matched.
        adapter.notifyDataSetChanged();
    }

    private void updateAdapter(Message msg) {
        mMsgAdapter.addToStart(msg, true);
    }

}

/*
 * A screen lists the service-notification conversations fetched from the server and lets the user
 * subscribe to or unsubscribe from each one. The fetch wraps each returned Chat in a Conversation,
 * stores the result in mConversationDatas and hands it to initAdapter, which toggles the empty
 * view and fills the list. Tapping a row's button asks for confirmation, sends the new state to
 * the server, then patches the local row and the stored conversation. It also posts an RxBus event
 * that this activity itself receives, which triggers a fresh fetch.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.SubscribeChangeEventBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务通知设置
 */
public class ServiceNotificationManagerActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private RelativeLayout mViewEmptyLayout;

    /**
     * Created lazily by the first initAdapter call and reused afterwards, so later refreshes only
     * swap its data.
     */
    private ServiceNotificationSubscribeAdapter serviceNotificationSubscribeAdapter;
    /**
     * Rows shown by the adapter. A successful fetch replaces this list with a new object, and a
     * toggle edits one element in place by position.
     */
    private ArrayList<Conversation> mConversationDatas = new ArrayList<>();

    public static void open(Context context) {
        Intent intent = new Intent(context, ServiceNotificationManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first fetch so the refresh event posted after a toggle is
        // delivered; onDestroy unregisters it.
        RxBus.get().register(this);
        setTitle("消息管理");
        // initView must run before initAdapter, because initAdapter calls methods on the
        // RecyclerView and the empty layout that initView looks up.
        initView();
        // Runs once with the initial empty list, so the empty view shows and the adapter exists
        // before any server data arrives.
        initAdapter();
        getSeviceNotificationLists();
    }

    /**
     * 获取服务通知设置消息列表
     */
    private void getSeviceNotificationLists() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.serviceNotificationConversationList(mContext, new DefaultObserver<ServiceNotificationConvListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ServiceNotificationConvListBean bean) {
                if (bean != null && bean.getData() != null) {
                    // Each Chat becomes a new Conversation, so rows reflect the server's current
                    // subscribe flags rather than the stored copies.
                    List<Chat> conversations = bean.getData().getConversations();
                    mConversationDatas = new ArrayList<>();
                    for (int i = 0; i < conversations.size(); i++) {
                        Conversation conversation = new Conversation(conversations.get(i));
                        mConversationDatas.add(conversation);
                    }
                    // The adapter already exists at this point, so this only calls replaceData
                    // with the new list and resets the empty view.
                    initAdapter();
                    // Passes the raw server list on so the stored conversations pick up the same
                    // subscribe flags.
                    IMManager.updateConversationSubscribe(conversations);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    /**
     * Shows the empty layout when there are zero rows and hides it otherwise. On the first call it
     * creates and attaches the adapter; on every later call it replaces the adapter's data.
     */
    private void initAdapter() {
        if (mConversationDatas == null) {
            mConversationDatas = new ArrayList<>();
        }

        if (mConversationDatas.size() == 0) {
            mViewEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mViewEmptyLayout.setVisibility(View.GONE);
        }

        if (serviceNotificationSubscribeAdapter == null) {
            serviceNotificationSubscribeAdapter = new ServiceNotificationSubscribeAdapter(mConversationDatas);
            mRecyclerView.setAdapter(serviceNotificationSubscribeAdapter);
        } else {
            serviceNotificationSubscribeAdapter.replaceData(mConversationDatas);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mViewEmptyLayout = findViewById(com.ixtevan.zenbenix.R.id.view_empty_layout);
    }

    /**
     * 切换订阅状态
     */
    private void updateSubscribeStatus(final int position, final Conversation conversation) {

        // When the row is currently subscribed, "不再" is inserted, so the prompt says the messages
        // will no longer appear. Otherwise it says they will appear again.
        StringBuilder builder = new StringBuilder();
        builder.append(conversation.getName())
                .append("的消息将")
                .append(conversation.isSubscibe() ? "不再" : "")
                .append("出现在您的服务通知列表里");

        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("提示")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setCenterText(builder.toString())
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        MyProgressUtil.showProgress(mContext);

                        Map<String, Object> params = new HashMap<>();
                        params.put("conversation_id", conversation.getChatId());
                        // The requested state is the opposite of the row's current flag. It is
                        // captured here so the callback applies the same value the server was
                        // sent.
                        final boolean subscibe = !conversation.isSubscibe();
                        params.put("subscibe", subscibe);
                        IMApiBase.conversationNotificationSubscibe(mContext, params, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtils.showToast(msg);
                                MyProgressUtil.hideProgress();
                            }

                            @Override
                            public void onSuccess(BaseBean bean) {
                                MyProgressUtil.hideProgress();
                                // The flag is stored as the string "1" or "0", matching what
                                // setSubscibe accepts.
                                String status = subscibe ? "1" : "0";
                                // The position was taken when the button was clicked. This assumes
                                // the list has not been replaced by a refresh between the click
                                // and this response.
                                mConversationDatas.get(position).setSubscibe(status);
                                initAdapter();
                                // The stored conversation is a separate object from the row, so it
                                // is looked up by chat id and saved too. If no stored conversation
                                // exists, this step is skipped.
                                Conversation conversation_ = IMManager.getConversationByChatId(conversation.getChatId());
                                if (conversation_ != null) {
                                    conversation_.setSubscibe(status);
                                    IMManager.updateConversation(conversation_);
                                }
                                if (subscibe) {
                                    ToastUtils.showToast("订阅成功");
                                } else {
                                    ToastUtils.showToast("取消订阅成功");
                                    // After an unsubscribe, the conversation's messages are
                                    // deleted and its unread count is cleared, so the conversation
                                    // no longer contributes to the service-notification list.
                                    IMManager.deleteConversationAllMsgs(conversation);
                                    IMManager.clearUnreadNum(conversation.getChatId());
                                }
                                // This activity also subscribes to this tag, so the post leads to
                                // service_notify_subscibe_tag and a full reload from the server.
                                RxBus.get().post("SERVICE_NOTIFY_SUBSCIBE_TAG", new SubscribeChangeEventBean(conversation));
                            }
                        });

                    }

                    @Override
                    public void cancel() {

                    }
                }).build();
    }

    @Subscribe(tags = {
            @Tag("SERVICE_NOTIFY_SUBSCIBE_TAG")
    })
    public void service_notify_subscibe_tag(SubscribeChangeEventBean bean) {
        if (bean != null) {
            getSeviceNotificationLists();
        }
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_service_notification_manager;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public class ServiceNotificationSubscribeAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

        public ServiceNotificationSubscribeAdapter(@Nullable List<Conversation> data) {
            super(com.ixtevan.zenbenix.R.layout.adapter_service_notify_subscribe_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Conversation conversation) {
            ImageView iv_icon = helper.getView(com.ixtevan.imsdk.R.id.iv_icon);
            TextView tv_title = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
            TextView btn_subscribe = helper.getView(com.ixtevan.zenbenix.R.id.btn_subscribe);

            tv_title.setText(conversation.getName());
            GlideUtils.loadImage(conversation.getHeadImg(), iv_icon);

            // A subscribed row shows the gray "取消订阅" button; an unsubscribed row shows the orange
            // "重新订阅" button.
            if (conversation.isSubscibe()) {
                btn_subscribe.setBackgroundResource(com.ixtevan.zenbenix.R.drawable.bg_btn_unsubscribe_gray);
                btn_subscribe.setTextColor(mContext.getResources().getColor(com.ixtevan.zenbenix.R.color.color_unsubscribe_gray));
                btn_subscribe.setText("取消订阅");
            } else {
                btn_subscribe.setBackgroundResource(com.ixtevan.zenbenix.R.drawable.bg_btn_subscribe_origin);
                btn_subscribe.setTextColor(mContext.getResources().getColor(com.ixtevan.zenbenix.R.color.color_subscribe_origin));
                btn_subscribe.setText("重新订阅");
            }
            btn_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the click happens, not when the row is
                    // bound, so the index matches the row's current place in the list.
                    updateSubscribeStatus(helper.getAdapterPosition(), conversation);
                }
            });
        }


    }

}

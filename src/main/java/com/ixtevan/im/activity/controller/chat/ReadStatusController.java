/*
 * Sends read receipts and shows read state for the open chat. It acts as the adapter's listener
 * for messages becoming read and for taps on a receipt, and subscribes to UPDATE_MESSAGE_LIST_TAG
 * updates, which copy read state into the matching list entry. setVisibleStatus reports the fully
 * visible item range to the activity. sendReadStatus sends a conversation-level read command
 * carrying an online status; onDestroy sends status 0 after unregistering. registListener must run
 * after the activity's adapter exists.
 */
package com.ixtevan.im.activity.controller.chat;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.messages.MsgListAdapter;

import java.util.List;

public class ReadStatusController extends BaseChatController implements MsgListAdapter.OnMsgReadStatusListener<Message>, MsgListAdapter.OnMsgReadClickListener<Message> {
    public ReadStatusController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }
    public void registListener(){
        // Both listeners go on the adapter that exists at the time of the call; a replaced adapter
        // would need this called again.
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        mAdapter.setOnMsgReadClickListener(this);
        mAdapter.setOnMsgReadStatusListener(this);
    }


    /**
     * 执行MessageList的刷新回调
     *
     * @param message
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onReadStatusUpdate(Message message) {
        if (message == null) return;
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        List<Message> list = mAdapter.getMessageList();
        for (int i = 0; i < list.size(); i++) {
            Message update = list.get(i);
            // Entries without an id are skipped. Only the first match gets its read flag and
            // unread count copied, and only that row is redrawn.
            if (update != null && !TextUtils.isEmpty(update.getMsgId()) && update.getMsgId().equals(message.getMsgId())) {
                update.setRead(message.getRead());
                update.setUnreadCount(message.getUnreadCount());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }



    /**
     * Does nothing without a conversation. The layout manager is cast to LinearLayoutManager, and
     * either position may be RecyclerView.NO_POSITION (-1) when no item is fully visible.
     */
    public void setVisibleStatus() {
        if (context.getConversation() != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) context.getChatView().getMessageListView().getLayoutManager();
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            context.messageListScrollFinished(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition);
        }
    }

    @Override
    public void onMsgRead(Message message) {
        // No receipt is sent while the activity is in the background.
        if (message==null||context.isActivityBackground())
            return;
        IMManager.sendReadMessageCmd(message.getMsgId(), message.getChatId());
    }

    @Override
    public void onMsgReadClick(String chatId, String msgId) {
        // Opens the reader list for this message; nothing is sent from here.
        IMRouter.startReaderList(context,msgId,chatId);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        // The final read command for the conversation is sent with online status 0.
        sendReadStatus(0);
    }

    public void sendReadStatus(int online_status) {
        // Skipped when the conversation id is null or empty.
        if (!TextUtils.isEmpty(context.getConversationId())) {
            IMManager.sendReadConversationCmd(context.getConversationId(), online_status);
        }
    }
}

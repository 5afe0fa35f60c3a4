/*
 * Collects the recent messages of several chats into one feed for the service-notification
 * conversation. For each chat in holder.conversations it reads up to 20 messages with the highest
 * sid. It merges them and sorts them by ascending sid. The newest one becomes the content and time
 * of the stored service_notification conversation, which is saved and posted. The merged list is
 * posted as well.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.ChatIdType;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.utils.IMBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 服务通知消息
 */
public class GetChatServiceNotifyMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetChatServiceNotifyMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // holder.conversations must be non-null.
        MsgReqHolder holder = (MsgReqHolder) msg.obj;

        long sid = holder.sid;
        long time = holder.time;

        getConversationMessage(holder.conversations, sid);
        return false;
    }

    private void getConversationMessage(final ArrayList<Conversation> conversations, long sid) {
        List<com.ixtevan.imsdk.bean.db.Message> allList = new ArrayList<>();
        // Each chat adds up to its 20 highest-sid messages, and chats with empty ids are skipped.
        // Example: chats holding 30, 5 and 0 messages add 20 + 5 + 0 = 25.
        for (int i = 0; i < conversations.size(); i++) {
            String chatId = conversations.get(i).getChatId();
            if (!TextUtils.isEmpty(chatId)) {
                List<com.ixtevan.imsdk.bean.db.Message> list = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId))
                        .limit(20).orderDesc(MessageDao.Properties.Sid).list();

                if (null != list && list.size() > 0) {
                    allList.addAll(list);
                }
            }
        }

        // Ascending sid order across all chats, compared without subtraction so long sids cannot
        // overflow; the last element is the newest.
        Collections.sort(allList, new Comparator<com.ixtevan.imsdk.bean.db.Message>() {
            @Override
            public int compare(com.ixtevan.imsdk.bean.db.Message o1, com.ixtevan.imsdk.bean.db.Message o2) {
                if (o1.getSid() > o2.getSid()) {
                    return 1;
                }
                if (o1.getSid() < o2.getSid()) {
                    return -1;
                }
                return 0;
            }
        });

        //处理消息对应的当前会话
        Conversation conv = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(ChatIdType.service_notification.value()))
                .unique();
        // The service-notification conversation shows the newest merged message; with no messages,
        // its content is blanked and its time keeps its old value.
        if (null != conv) {
            String content = "";
            if (allList.size() > 0) {
                content = IMBuilder.buildConversationContent(allList.get(allList.size() - 1));
                conv.setTime(allList.get(allList.size() - 1).getTime());
            }

            conv.setContent(content);
            conversationManager.update(conv);
            RxBus.get().post("UPDATE_CONVERSATION_TAG", conv);
        }
        // Posted oldest first, even when no service-notification conversation is stored.
        RxBus.get().post("GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG", allList);
    }
}

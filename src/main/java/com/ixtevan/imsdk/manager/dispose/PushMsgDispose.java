package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

/**
 * 保存服务器推送的新消息，并更新所属会话
 */
public class PushMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PushMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        Msg pushMsg = (Msg) msg.obj;
        if (pushMsg == null) {
            return false;
        }
        com.ixtevan.imsdk.bean.db.Message message = new com.ixtevan.imsdk.bean.db.Message(pushMsg);
        com.ixtevan.imsdk.bean.db.Message stored = TextUtils.isEmpty(message.getMsgId()) ? null
                : messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(message.getMsgId())).unique();
        if (stored != null) {
            // A message pushed again only refreshes its row; it is neither added nor counted twice.
            message.setId(stored.getId());
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_INFO", message);
            return false;
        }
        messageManager.saveOrUpdate(message);
        RxBus.get().post("SEND_MESSAGE_TAG", message);
        updateConversation(conversationManager, message, message.isSelfMessasge());
        return false;
    }

    /**
     * Puts the message into its conversation's preview and time; a received message adds one
     * unread (offer cards excepted), also on the parent. A conversation not stored yet is fetched
     * from the server and stored together with the message.
     */
    static void updateConversation(ConversationManager conversationManager, com.ixtevan.imsdk.bean.db.Message message, boolean isSender) {
        String chatId = message.getChatId();
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        String content = IMBuilder.buildConversationContent(message);
        List<Conversation> list = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chatId)).list();
        if (list == null || list.isEmpty()) {
            IMHttpClient.queryConversation(chatId, content, message, isSender);
            return;
        }
        boolean addUnread = !isSender && !message.isOfferMsg();
        Conversation conversation = list.get(0);
        conversation.setContent(content);
        conversation.setTime(message.getTime());
        if (addUnread) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        conversationManager.saveOrUpdate(conversation);
        RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);

        if (!TextUtils.isEmpty(conversation.getParentChatId())) {
            List<Conversation> parents = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getParentChatId())).list();
            if (parents != null && !parents.isEmpty()) {
                Conversation parent = parents.get(0);
                parent.setContent(content);
                parent.setTime(message.getTime());
                if (addUnread && conversation.isSubscibe()) {
                    parent.setUnreadCount(parent.getUnreadCount() + 1);
                }
                conversationManager.saveOrUpdate(parent);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", parent);
            }
        }
    }
}

package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * Saves the given conversation but keeps the stored content, time and unread count, then posts the
 * full conversation list.
 */
public class UpdateMocChatDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMocChatDispose(MessageManager messageManager,
                                ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        Conversation mocChat = (Conversation) msg.obj;
        // The stored row is matched by local row id, not by chat id.
        Conversation conversation = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.Id.eq(mocChat.getId()))
                .unique();
        if (conversation == null) {
            return false;
        }
        // The preview, time and unread count come from the stored row, so the incoming object does
        // not overwrite them.
        mocChat.setContent(conversation.getContent());
        mocChat.setTime(conversation.getTime());
        mocChat.setUnreadCount(conversation.getUnreadCount());
        conversationManager.saveOrUpdate(mocChat);
        // The list is sorted by pin level first, then by time, both descending.
        List<Conversation> conversations = conversationManager.queryBuilder()
                .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time)
                .list();
        RxBus.get().post("GET_CONVERSATIONS_TAG", conversations);
        return false;
    }
}

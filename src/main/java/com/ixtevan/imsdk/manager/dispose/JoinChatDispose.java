/*
 * Records a new belong value on an already stored conversation after joining a group, looked up by
 * the holder's conversationId. Nothing is posted.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

/**
 * 加入群组
 */

public class JoinChatDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public JoinChatDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        String conversationId = holder.getConversationId();
        int belong = holder.getBelong();
        try {
            // unique() fails when several conversations share the chatId; the catch absorbs that
            // and any save error, so nothing is changed.
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(conversationId))
                    .unique();
            // Unknown chats are not created; only an existing row gets the new belong value.
            if (conversation != null){
                conversation.setBelong(belong);
                conversationManager.saveOrUpdate(conversation);
            }

        } catch (Exception e) {
        }
        return false;
    }
}

/*
 * Applies the star value carried in a MsgReqHolder to the stored conversation with the matching
 * chat id and saves it. Handler messages whose obj is not a MsgReqHolder, or whose id matches no
 * stored conversation, cause no change.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

public class StaratChangeDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public StaratChangeDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // The instanceof check turns a wrong obj type into a no-op rather than a cast failure.
        if (msg.obj instanceof MsgReqHolder){
            MsgReqHolder holder = (MsgReqHolder) msg.obj;
            String conversationId = holder.getConversationId();
            int targetStar = holder.getStartat();
            List<Conversation> conversations = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversationId)).list();
            // When several rows share the chat id, only the first one is changed.
            if (conversations != null && !conversations.isEmpty()){
                Conversation conversation = conversations.get(0);
                conversation.setStarat(targetStar);
                conversationManager.saveOrUpdate(conversation);
            }
        }
        return false;
    }
}

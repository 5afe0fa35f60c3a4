package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新会话订阅状态，并重新统计父会话的未读数
 */
public class UpdateChatsSubscibeDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateChatsSubscibeDispose(MessageManager messageManager,
                                      ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj is expected to be a List of Chat. A null or empty list saves nothing and returns
        // false.
        List<Chat> chats = (List<Chat>) msg.obj;
        if (chats == null || chats.isEmpty()) {
            return false;
        }
        List<Conversation> conversations = new ArrayList<>();
        for (int i = 0; i < chats.size(); i++) {
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chats.get(i).getConversation_id()))
                    .unique();
            if (conversation != null) {
                // The subscription flag is stored as the string "1" or "0".
                conversation.setSubscibe(chats.get(i).isSubscibe() ? "1" : "0");
                conversations.add(conversation);
            }
        }
        // The flags are saved before the recount, because the recount reads the subscribe state of
        // every sibling from the stored rows.
        conversationManager.saveOrUpdate(conversations);
        for (int i = 0; i < conversations.size(); i++) {
            // Chats without a parent have no parent count to refresh.
            if (TextUtils.isEmpty(conversations.get(i).getParentChatId())) {
                continue;
            }
            Conversation parent = null;
            try{
                parent = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(conversations.get(i).getParentChatId()))
                        .unique();
            }catch (Exception e){

            }
            if(parent == null){
                return false;
            }
            List<Conversation> groups = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ParentChatId.eq(conversations.get(i).getParentChatId()))
                    .list();
            if (groups == null || groups.isEmpty()) {
                continue;
            }
            // The parent's unread count is the sum over subscribed children only. For example,
            // children with 3 and 5 unread, where only the first is subscribed, give 3.
            int unReadCount = 0;
            for (Conversation conversation : groups) {
                if (conversation.isSubscibe()) {
                    unReadCount += conversation.getUnreadCount();
                }
            }
            parent.setUnreadCount(unReadCount);
            conversationManager.saveOrUpdate(parent);
        }
        return false;
    }
}

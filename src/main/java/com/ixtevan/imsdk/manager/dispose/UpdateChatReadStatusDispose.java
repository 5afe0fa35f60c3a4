/*
 * Applies a read receipt from a MsgReqHolder. The stored message whose id matches the ReadCmd's
 * msg_id is marked read with the receipt's unread count, saved and posted for list refresh. If
 * that message is also the conversation's newest message by sid and the conversation is private,
 * the conversation content is rebuilt from it, saved and posted.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.ReadCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.utils.IMBuilder;

import java.util.List;

//修改反馈消息的已读状态和未读数
public class UpdateChatReadStatusDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public UpdateChatReadStatusDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (holder == null){
            return false;
        }
        String convId = holder.getConversationId();
        ReadCmd readCmd = holder.getReadCmd();
        // A missing ReadCmd or message id ends handling before any write.
        if (readCmd == null || TextUtils.isEmpty(readCmd.getMsg_id())){
            return false;
        }
        String messageId = readCmd.getMsg_id();
        List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(messageId)).list();
        if (messages != null && !messages.isEmpty()){
            com.ixtevan.imsdk.bean.db.Message message = messages.get(0);
            // Read is set to 1 and the unread count is replaced by the receipt's value.
            message.setRead(1);
            message.setUnreadCount(readCmd.getUnread_num());
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_LIST_TAG",message);
        }
        // Newest stored message of the conversation by descending sid; the conversation is touched
        // only when its msg id equals the receipt's.
        com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(convId)).orderDesc(MessageDao.Properties.Sid).limit(1).unique();
        if (message != null && message.getMsgId() != null && message.getMsgId().equals(messageId)){
            Conversation conversation = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(convId)).unique();
            // Only private conversations get their content rebuilt; others are left unchanged.
            if (conversation != null && conversation.isPrivate()){
                conversation.setContent(IMBuilder.buildConversationContent(message));
                conversationManager.saveOrUpdate(conversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG",conversation);
            }

        }
        return false;
    }
}

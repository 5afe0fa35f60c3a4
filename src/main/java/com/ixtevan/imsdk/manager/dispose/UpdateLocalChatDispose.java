package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * 修改本地会话
 */
public class UpdateLocalChatDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateLocalChatDispose(MessageManager messageManager,
                                  ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {

        if (msg.obj == null) {
            return false;
        }

        // msg.obj carries the new state of the conversation, which is saved over the stored row
        // for the same chat id.
        Conversation conversation = (Conversation) msg.obj;
        List<Conversation> list = conversationManager
                .queryBuilder()
                .where(ConversationDao.Properties.ChatId
                        .eq(conversation.getChatId())).list();

        if (list != null && !list.isEmpty()) {
            // Reusing the stored id makes the save target the existing row instead of adding a
            // second row for the same chat.
            conversation.setId(list.get(0).getId());
            // Each call counts as one more unread message. A stored 4 becomes 5, and a chat with
            // no stored row starts at 1.
            conversation.setUnreadCount(list.get(0).getUnreadCount() + 1);
            // The mute setting, pin level, mention info and draft are carried over from the stored
            // row.
            conversation.setReceiveMsgStatus(list.get(0).getReceiveMsgStatus());
            conversation.setTopLevel(list.get(0).getTopLevel());
            conversation.setAtInfo(list.get(0).getAtInfo());
            conversation.setDraft(list.get(0).getDraft());
        } else {
            conversation.setUnreadCount(1);
        }
        conversationManager.saveOrUpdate(conversation);
        RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
        return false;
    }
}

/*
 * Handles a membership change for a chat. A stored conversation with that chatId is set to belong
 * 0 and given the localized removal prompt as its content. The chatId is then posted under
 * MEMBER_CHANGE.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

public class MemberChangeDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MemberChangeDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // obj must be non-null; its string form is the chatId.
        String chatId = msg.obj.toString();
        Conversation conversation = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(chatId))
                .unique();

        // The stored conversation is reset to belong 0 with the localized removal prompt as its
        // preview, and its time is left unchanged.
        if (conversation != null) {
            conversation.setBelong(0);
            conversation.setContent(IMContext.instance().get().getString(R.string.remove_self_prompt));
            conversationManager.saveOrUpdate(conversation);
        }
        // Posted whether or not a conversation was found.
        RxBus.get().post("MEMBER_CHANGE", chatId);
        return false;
    }
}

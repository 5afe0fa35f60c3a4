package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

/**
 * Copies only the data field of the incoming message onto the stored message with the same message
 * id.
 */
public class UpdateMsgDataDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgDataDispose(MessageManager messageManager,
                                ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        com.ixtevan.imsdk.bean.db.Message message = (com.ixtevan.imsdk.bean.db.Message) msg.obj;
        if (message == null) {
            return false;
        }
        String msgId = message.getMsgId();
        com.ixtevan.imsdk.bean.db.Message localMsg = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .unique();
        // A message that is not stored locally is skipped. Nothing is inserted and no UI event is
        // posted.
        if (localMsg != null) {
            localMsg.setData(message.getData());
            messageManager.saveOrUpdate(localMsg);
        }
        return false;
    }
}

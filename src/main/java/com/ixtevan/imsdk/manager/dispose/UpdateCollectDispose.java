package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * Sets the starred flag of a message from msg.arg1 and posts the message on "COLLECT_UPDATE".
 */
public class UpdateCollectDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateCollectDispose(MessageManager messageManager,
                                ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj holds the message id. A null id, or an id with no stored message, changes
        // nothing.
        String msgId = (String) msg.obj;
        if (msgId == null) {
            return false;
        }
        List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .list();
        if(messages == null || messages.isEmpty()){
            return false;
        }
        // If several rows share this message id, only the first is changed.
        com.ixtevan.imsdk.bean.db.Message message = messages.get(0);
        message.setStarred(msg.arg1);
        messageManager.saveOrUpdate(message);
        RxBus.get().post("COLLECT_UPDATE", message);
        return false;
    }
}

package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

/**
 * Copies the follow-thread status of the incoming message onto the stored message with the same
 * message id.
 */
public class UpdateMsgFollowStatusIDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgFollowStatusIDispose(MessageManager messageManager,
                                         ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        com.ixtevan.imsdk.bean.db.Message msgHistory = (com.ixtevan.imsdk.bean.db.Message) msg.obj;
        if (msgHistory == null) {
            return false;
        }
        com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgHistory.getMsgId()))
                .unique();
        // Only an existing local message is updated and posted on "UPDATE_MESSAGE_INFO". The
        // incoming object itself is never saved.
        if (message != null) {
            message.setFollowThreadStatus(msgHistory.getFollowThreadStatus());
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_INFO", message);
        }
        return false;
    }
}

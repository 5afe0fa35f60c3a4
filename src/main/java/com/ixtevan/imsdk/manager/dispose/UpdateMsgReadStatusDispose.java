package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

/**
 * Sets the read status of one stored message, found by the message id carried in the MsgReqHolder.
 */
public class UpdateMsgReadStatusDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgReadStatusDispose(MessageManager messageManager,
                                      ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder bean = (MsgReqHolder) msg.obj;
        if (bean == null) {
            return false;
        }
        String msgId = bean.getMsgId();
        int readTtatus = bean.getReadStatus();
        com.ixtevan.imsdk.bean.db.Message msgHis = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .unique();
        // An id with no local message changes nothing. No UI event is posted in either case.
        if (msgHis != null) {
            msgHis.setRead(readTtatus);
            messageManager.saveOrUpdate(msgHis);
        }
        return false;
    }
}

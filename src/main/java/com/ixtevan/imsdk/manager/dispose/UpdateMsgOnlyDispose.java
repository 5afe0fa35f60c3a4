package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

/**
 * 修改本地消息
 * 保存
 */
public class UpdateMsgOnlyDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgOnlyDispose(MessageManager messageManager,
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
        // Saves without posting any UI event, unlike UpdateMsgAndUIDispose. A null message is
        // ignored.
        messageManager.saveOrUpdate(msgHistory);
        return false;
    }
}

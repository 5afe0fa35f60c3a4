package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

/**
 * 保存消息
 */
public class UpdateMsgDispose implements MsgDispose{

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgDispose(MessageManager messageManager,
                           ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        com.ixtevan.imsdk.bean.db.Message msgHistory = (com.ixtevan.imsdk.bean.db.Message) msg.obj;
        // Saves msg.obj as given, with no lookup and no UI event. UpdateMsgAndUIDispose does the
        // same save but also posts.
        messageManager.saveOrUpdate(msgHistory);
        return false;
    }
}

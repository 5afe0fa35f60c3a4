package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

/**
 * 保存消息并且更新UI
 */
public class UpdateMsgAndUIDispose implements MsgDispose{

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgAndUIDispose(MessageManager messageManager,
                           ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        com.ixtevan.imsdk.bean.db.Message msgHistory = (com.ixtevan.imsdk.bean.db.Message) msg.obj;
        if (msgHistory== null) {
            return false;
        }
        // Saves the whole message as given, then posts it on "UPDATE_MESSAGE_INFO" so screens can
        // refresh. A null message does neither.
        messageManager.saveOrUpdate(msgHistory);
        RxBus.get().post("UPDATE_MESSAGE_INFO", msgHistory);
        return false;
    }
}

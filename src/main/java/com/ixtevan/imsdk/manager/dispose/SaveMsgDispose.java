/*
 * Stores an outgoing message, taken from the handler Message's obj, as a database row. It then
 * records the row id in the IMDBService cache map under the message's socket sequence id and
 * refreshes its conversation through PushMsgDispose.updateConversation. SaveReplyMsgDispose reads
 * that cache entry to find the row again.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

/**
 * 保存本地发送的消息（发送中），记录sequenceId对应的库id，并更新会话
 */
public class SaveMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // A null obj ends the call before anything is saved, cached or updated.
        Msg sendMsg = (Msg) msg.obj;
        if (sendMsg == null) {
            return false;
        }
        com.ixtevan.imsdk.bean.db.Message message = new com.ixtevan.imsdk.bean.db.Message(sendMsg);
        // The id cached below is read from message after this call, so the save must come before
        // the put.
        messageManager.saveOrUpdate(message);
        // The reply, the timeout and the upload callbacks find the row by this sequence id.
        IMDBService.getCacheMessageMap().put(sendMsg.getSequenceId(), message.getId());
        PushMsgDispose.updateConversation(conversationManager, message, true);
        // Every path of this method returns false.
        return false;
    }
}

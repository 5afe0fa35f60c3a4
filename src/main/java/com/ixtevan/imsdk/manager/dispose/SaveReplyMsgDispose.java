/*
 * Applies the outcome of a send to the stored message and announces it on RxBus. The row is found
 * first through the id cached under the sequence id by SaveMsgDispose, then through the server msg
 * id in the reply. On success the reply's server fields are merged in before the row is saved.
 * With neither a cached id nor a usable reply msg id, nothing is changed.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

/**
 * 发送结果落库：arg1 为 sequenceId，arg2 为发送状态，obj 为服务端返回的消息（失败时为本地消息，可为 null）
 */
public class SaveReplyMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveReplyMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        int sequenceId = msg.arg1;
        int status = msg.arg2;
        Msg reply = (Msg) msg.obj;
        com.ixtevan.imsdk.bean.db.Message message = null;
        // A sequence id that was never cached gives null here, and the lookup falls through to the
        // msg id query below.
        Long id = IMDBService.getCacheMessageMap().get(sequenceId);
        if (id != null) {
            message = first(messageManager.queryBuilder().where(MessageDao.Properties.Id.eq(id)).list());
        }
        // This fallback is skipped when the reply is null or its msg id is empty, which the
        // failure case allows.
        if (message == null && reply != null && !TextUtils.isEmpty(reply.getMsg_id())) {
            message = first(messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(reply.getMsg_id())).list());
        }
        if (message == null) {
            return false;
        }
        // A late timeout must not turn an acknowledged message back into a failed one.
        if (status == MsgSendStatus.failded.value() && message.getStatus() == MsgSendStatus.success.value()) {
            return false;
        }
        // Any status other than success is stored as given, and the reply fields are not merged.
        boolean success = status == MsgSendStatus.success.value();
        if (success && reply != null) {
            // The server's id, sid and time replace the local placeholders.
            if (!TextUtils.isEmpty(reply.getMsg_id())) {
                message.setMsgId(reply.getMsg_id());
            }
            // A sid or createat of zero or less keeps the local value, so a partial reply does not
            // blank them.
            if (reply.getSid() > 0) {
                message.setSid(reply.getSid());
            }
            if (reply.getCreateat() > 0) {
                message.setTime(reply.getCreateat());
            }
        }
        // The status and sequence id are written even for a failure, so the row shows the latest
        // outcome of this send.
        message.setStatus(status);
        message.setSequenceId(sequenceId);
        messageManager.saveOrUpdate(message);
        // SEND_MESSAGE_REPLY_TAG is posted for every stored outcome, failures included. The
        // conversation update and SEND_MESSAGE_SUCCESS happen only on success.
        RxBus.get().post("SEND_MESSAGE_REPLY_TAG", message);
        if (success) {
            PushMsgDispose.updateConversation(conversationManager, message, true);
            RxBus.get().post("SEND_MESSAGE_SUCCESS", message);
        }
        return false;
    }

    /**
     * Returns the first row of a query result, or null for a null or empty list. Any rows after
     * the first are ignored.
     */
    private static com.ixtevan.imsdk.bean.db.Message first(List<com.ixtevan.imsdk.bean.db.Message> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}

/*
 * Resolves the send result for a message identified by its sequence id. The id maps through
 * IMDBService's cache to a database row, which is then either marked failed and announced or
 * passed with its status to IMFileMessageService.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

/**
 * 根据SequenceId获取消息
 */
public class GetSeqMsgDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetSeqMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj must be an Integer sequence id, and arg1 carries the send status.
        int sequenceId = (Integer) msg.obj;
        int status = msg.arg1;

        // Unknown sequence ids are dropped silently, and so are ids whose row can no longer be
        // found.
        if (IMDBService.getCacheMessageMap().containsKey(sequenceId)) {
            long id = IMDBService.getCacheMessageMap().get(sequenceId);
            List<com.ixtevan.imsdk.bean.db.Message> list = messageManager.queryBuilder().where(MessageDao.Properties.Id.eq(id)).list();
            if (null != list && !list.isEmpty()) {
                com.ixtevan.imsdk.bean.db.Message mes = list.get(0);
                // The sequence id is copied onto the loaded row before the row is logged, saved or
                // passed on.
                mes.setSequenceId(sequenceId);
                Log.e("GetSeqMsgDispose","查出的库信息:" + GsonUtils.toJson(mes));
                // Status 0 is the failure case: the row is stored with the failed status and
                // posted under SEND_MESSAGE_REPLY_TAG. Every other status goes to the file message
                // service unchanged.
                if (status == 0) {
                    mes.setStatus(MsgSendStatus.failded.value());
                    Log.e("GetSeqMsgDispose","更新库信息:"+GsonUtils.toJson(mes));
                    messageManager.saveOrUpdate(mes);
                    RxBus.get().post("SEND_MESSAGE_REPLY_TAG", mes);
                } else {
                    IMFileMessageService.getInstance().getMessagCallback(mes, status);
                }

            }
        }
        return false;
    }
}

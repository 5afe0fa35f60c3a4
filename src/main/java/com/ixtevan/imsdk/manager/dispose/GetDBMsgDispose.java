/*
 * Reads the messages of a conversation that are newer than a given sid from the local database. It
 * posts them newest first under GET_MORE_NEW_MSGS_TAG, and it posts an empty list when none match.
 */
package com.ixtevan.imsdk.manager.dispose;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取数据库的消息
 */
public class GetDBMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetDBMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    private void getConversationMessage(Conversation conv, long sid) {
        String chatId = "";
        if (null != conv) {
            chatId = conv.getChatId();
        }

        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }

        // All messages of the chat with Sid strictly above the given sid, with no page limit,
        // newest first by Time.
        List<Message> tmp = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),
                MessageDao.Properties.Sid.gt(sid)).orderDesc(MessageDao.Properties.Time).list();

        // Subscribers always receive a list, never null.
        if (null == tmp || tmp.isEmpty()) {
            tmp = new ArrayList<>();
        }
        RxBus.get().post("GET_MORE_NEW_MSGS_TAG", tmp);
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        long sid = holder.sid;

        Conversation conv = holder.conversation;
        // A null conversation ends the request without posting anything.
        if (null != conv) {
            getConversationMessage(conv, sid);
        }
        return false;
    }
}

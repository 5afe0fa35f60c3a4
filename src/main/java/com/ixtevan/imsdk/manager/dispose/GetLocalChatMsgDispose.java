/*
 * Loads a page of up to 20 messages of one conversation from the local database, each older than a
 * given sid, and posts them on RxBus together with the updated conversation. When the page is
 * empty, it saves the conversation and asks IMHttpClient to fetch the messages over the network
 * instead.
 */
package com.ixtevan.imsdk.manager.dispose;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.utils.IMBuilder;

import java.util.Collections;
import java.util.List;

/**
 * 从本地库获取会话消息，本地没有时请求网络
 */
public class GetLocalChatMsgDispose implements MsgDispose {

    private MessageManager messageManager;

    private ConversationManager conversationManager;

    public GetLocalChatMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    private void getConversationMessage(Conversation conv, long sid) {
        String chatId = "";
        if (null != conv) {
            chatId = conv.getChatId();
        }

        // A sid of 0 means the first page, and Long.MAX_VALUE lets the Sid < sid filter admit
        // every stored message.
        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }

        // 先取本地数据库里面的消息
        List<Message> tmp = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),
                MessageDao.Properties.Sid.lt(sid))
                .limit(20).orderDesc(MessageDao.Properties.Time).list();

        // The query returns newest first. Reversing it gives oldest-to-newest order, so the last
        // element is the newest message of the page.
        Collections.reverse(tmp);
        if (null == tmp || tmp.isEmpty()) {
            conversationManager.saveOrUpdate(conv);

            //本地没有数据，直接去网络去取
            IMHttpClient.queryMessages(conv, sid);

        } else {
            // 当数据库有数据的时候,提取最后一条更新会话列表信息
            Message message = tmp.get(tmp.size() - 1);
            // On the first page, the preview and time come from the newest message.
            if (sid == Long.MAX_VALUE) {
                conv.setContent(IMBuilder.buildConversationContent(message));
                conv.setTime(message.getTime());
            }

            // The conversation is saved before both posts, and on older pages it is saved with its
            // content and time unchanged.
            conversationManager.saveOrUpdate(conv);
            RxBus.get().post("GET_CONVERSATION_MSGS_TAG", tmp);

            RxBus.get().post("GET_CONVERSATION_INFO_TAG", conv);
        }
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        long sid = holder.sid;

        Conversation conv = holder.conversation;
        // A holder without a conversation is ignored. The sid comes straight from the holder and
        // is 0 for the first page.
        if (null != conv) {
            getConversationMessage(conv, sid);
        }
        return false;
    }


}

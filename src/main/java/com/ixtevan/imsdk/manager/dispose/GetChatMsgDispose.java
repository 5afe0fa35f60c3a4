/*
 * Loads one page of a conversation's history, from the local database first and from the server
 * when needed. dispose checks that the conversation is stored locally; if it is not, it asks
 * IMHttpClient for the conversation and stops. Otherwise getConversationMessage reads up to 20
 * messages below the requested sid, bounded below by the stored conversation's sid. It then posts
 * the page, asks the server for messages, or posts a holder carrying the short page, depending on
 * the page size and on whether the request came from a network reply.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.network.http.IMHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取历史消息
 */
public class GetChatMsgDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetChatMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }


    /**
     * Returns the first stored conversation with this chatId, or null; unlike unique(), it
     * tolerates duplicate rows.
     */
    private Conversation getConversation(String chatId) {
        Conversation conv = null;
        List<Conversation> conversationList = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(chatId))
                .list();
        if (null != conversationList && !conversationList.isEmpty()) {
            conv = conversationList.get(0);
        }
        return conv;
    }

    /**
     * 先查本地库中sid小于给定sid、且不小于会话sid的消息，本地没有数据时请求服务器
     *
     * @param conversation 当前会话
     * @param sid          为0时从最新的消息开始查
     * @param isFromHttp   是否来自网络请求
     */
    private void getConversationMessage(Conversation conversation, long sid, boolean isFromHttp) {
        String chatId = "";
        if (null != conversation) {
            chatId = conversation.getChatId();
        }

        // Zero means start from the newest message, so the upper bound is raised to
        // Long.MAX_VALUE.
        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }
        // The lower bound is the stored conversation's sid; when no conversation is stored, 0 lets
        // any sid through.
        long mSid = 0;
        Conversation conv = getConversation(chatId);
        if (null != conv) {
            mSid = conv.getSid();
        }

        // Page of at most 20 with mSid <= Sid < sid, newest first by Time and then Sid. Example:
        // sid 500 and conversation sid 100 select messages with sids 100 to 499.
        List<Message> tmp = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),
                MessageDao.Properties.Sid.lt(sid),
                MessageDao.Properties.Sid.ge(mSid))
                .limit(20)
                .orderDesc(MessageDao.Properties.Time, MessageDao.Properties.Sid).list();

        //本地没有数据，直接去服务去取
        if (null == tmp || tmp.isEmpty()) {
            IMHttpClient.queryMessages(conv, sid);
        } else if (tmp.size() >= 20 && !isFromHttp) {
            Collections.reverse(tmp);
            if (sid == Long.MAX_VALUE) {
                RxBus.get().post("COVER_MSGS", tmp);
            } else {
                RxBus.get().post("GET_CONVERSATION_MSGS_TAG", tmp);
            }
        } else {
            // A short page, or any page after a network reply, is posted in a MsgReqHolder
            // together with sid and the stored conversation under UPDATE_MSGS_AND_REQ_NETWORK.
            Collections.reverse(tmp);

            MsgReqHolder holder = new MsgReqHolder();
            holder.setSid(sid);
            holder.setConversation(conv);
            holder.setMessages((ArrayList<Message>) tmp);
            RxBus.get().post("UPDATE_MSGS_AND_REQ_NETWORK", holder);
        }
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        long sid = holder.sid;
        long time = holder.time;
        boolean isFromHttp = holder.isFromHttp();

        Conversation conv = holder.conversation;
        // holder.conversation must be non-null; only its chatId is used to find the stored copy.
        String chatId = conv.getChatId();
        Conversation tmpConv = getConversation(chatId);
        // For an unknown chat, the conversation itself is requested from the server with sid and
        // time, and no messages are read locally.
        if (null == tmpConv) {
            if (!TextUtils.isEmpty(chatId)) {
                IMHttpClient.queryConversation(chatId, 0, "", sid, time);
            }
        } else {
            // Conversation details are posted only for the first page (sid 0).
            if (sid == 0) {
                RxBus.get().post("GET_CONVERSATION_INFO_TAG", tmpConv);
            }
            getConversationMessage(conv, sid, isFromHttp);
        }
        return false;
    }


}

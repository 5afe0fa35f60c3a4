/*
 * Turns a message-location request into a server query for messages around a sid. dispose reads
 * the sid, direction and with_recent from the holder. Direction 0 asks for older history through
 * getUpMessage; any other value asks for newer messages through getDownMessage. Both hand the work
 * to IMHttpClient.queryMessages. getConversationMessage instead reads local rows for one chat at
 * or below a sid, newest first, and posts them under "GET_LOCATION_MSGS_TAG".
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

import java.util.ArrayList;
import java.util.List;

/**
 * 消息定位
 */
public class MsgLocationDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgLocationDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * 向上拉取消息
     *
     * @param sid
     */
    private void getUpMessage(Conversation conversation, long sid, int with_recent) {
        // A sid of 0 means no anchor, so it is replaced by Long.MAX_VALUE, which lies above every
        // real sid.
        long top_sid = sid == 0 ? Long.MAX_VALUE : sid;
        IMHttpClient.queryMessages(conversation, top_sid, 1, 1, with_recent);
    }

    /**
     * 向下拉取消息
     *
     * @param sid
     */
    private void getDownMessage(Conversation conversation, long sid) {

        // The same 0-to-Long.MAX_VALUE rule as getUpMessage. This call passes no with_recent
        // value.
        long top_sid = sid == 0 ? Long.MAX_VALUE : sid;
        IMHttpClient.queryMessages(conversation, top_sid, 0, 1);
    }


    /**
     * 从本地数据库查询一个会话的聊天记录
     *
     * @param conversation
     */
    private void getConversationMessage(Conversation conversation, long sid) {
        // With a null conversation the chat id stays "", so the query can match only rows whose
        // chat id equals "".
        String chatId = "";
        if (null != conversation) {
            chatId = conversation.getChatId();
        }
        // Example: sid 500 selects rows with sid ≤ 500, while sid 0 becomes Long.MAX_VALUE and
        // selects every row of the chat.
        long top_sid = sid == 0 ? Long.MAX_VALUE : sid;
        //数据库查询可能本机早已存在
        List<Message> list = messageManager.queryBuilder()
                .where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.Sid.le(top_sid))
                .orderDesc(MessageDao.Properties.Time).list();
        // Something is always posted, an empty list when nothing matched, so subscribers get a
        // result either way.
        if(null != list && !list.isEmpty()){
            RxBus.get().post("GET_LOCATION_MSGS_TAG", list);
        }else{
            RxBus.get().post("GET_LOCATION_MSGS_TAG", new ArrayList<>());
        }
    }


    @Override
    public boolean dispose(android.os.Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;

        if (null != holder) {
            long sid = holder.getSid();
            int direct = holder.getDirect();
            int with_recent = holder.getWith_recent();

            // Any direct value other than 0 goes to the newer-messages branch.
            if (direct == 0) {//历史记录
                getUpMessage( holder.getConversation(), sid, with_recent);
            } else {//最新消息
                getDownMessage( holder.getConversation(), sid);
            }
        }
        return false;
    }
}

/*
 * Handles an incoming system message by attaching it to its local conversation and giving it a
 * sid, then storing it and posting it on the RxBus. dispose looks the conversation up by chat id.
 * When no conversation is found, it is fetched from the server and stored, and queryMessages then
 * uses the newest server message to supply the sid and data. When the conversation exists, its
 * content and time are refreshed, and the sid is copied from the newest local message, or taken
 * from queryMessages when none is stored. Every path that finds a chat id and conversation data
 * ends with the message saved and posted under SEND_MESSAGE_TAG.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.MsgListBean;
import com.ixtevan.tt.retrofit.model.im.bean.SystemDataBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存系统消息到本地数据库
 */

public class SaveSysMsgDispose implements MsgDispose {
    /**
     * Both managers come from the constructor and are also used inside the asynchronous callbacks
     * below.
     */
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public SaveSysMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * 从服务端拉取会话消息，用第一条的数据和sid更新系统消息后保存并通知
     */
    public void queryMessages(Conversation conversation, long start_sid, int direct, int with_first, Message message) {
        // A null conversation, or one without a chat id, returns here, so the message is neither
        // saved nor posted.
        final String targetChatId = conversation != null ? conversation.getChatId() : "";
        if (TextUtils.isEmpty(targetChatId)){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("conversation_id",targetChatId);
        params.put("offset",String.valueOf(start_sid));
        // Ten messages are requested, but onSuccess reads only the first one.
        params.put("limit",String.valueOf(10));
        params.put("direct",String.valueOf(direct));
        params.put("with_first", String.valueOf(with_first));
        IMApiBase.getConversationMsgList(IMContext.instance().get(), params, new DefaultObserver<MsgListBean>() {
            // On failure the message is still saved and posted, keeping its own data and sid.
            @Override
            public void onFail(int code, String msg) {
                messageManager.saveOrUpdate(message);
                RxBus.get().post("SEND_MESSAGE_TAG",message);
            }

            @Override
            public void onSuccess(MsgListBean bean) {
                // With a non-empty list, the first entry's data and sid overwrite the message's
                // own; otherwise the message keeps its current values.
                if (bean != null && bean.getData() != null && bean.getData().getMessages() != null && !bean.getData().getMessages().isEmpty()){
                    List<Msg> messages = bean.getData().getMessages();
                    if (messages == null || messages.isEmpty()){
                        return;
                    }
                    Msg msg = messages.get(0);
                    message.updateData(msg);
                    message.setSid(msg.getSid());
                }
                // This is also reached for a null or empty response, so the message is stored and
                // posted whatever the server returns.
                messageManager.saveOrUpdate(message);
                RxBus.get().post("SEND_MESSAGE_TAG",message);
            }
        });
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        final Message message = (Message) msg.obj;
        // data can be null here; the null check below guards the only read of it, the belong flag.
        SystemDataBean data = GsonUtils.fromJson(message.getData(),SystemDataBean.class);
        List<Conversation> conversations = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(message.getChatId())).list();
        // content and time are captured before the branch so that the asynchronous callback can
        // stamp them onto a newly fetched conversation.
        String content = IMBuilder.buildConversationContent(message);
        long time = message.getTime();
        if (conversations == null || conversations.isEmpty()){
            if (TextUtils.isEmpty(message.getChatId())){
                // A message without a chat id cannot be matched to a conversation and is dropped
                // without being saved.
                return false;
            }
            Map<String,Object> params = new HashMap<>();
            params.put("conversation_id",message.getChatId());
            params.put("has_parent",true);
            IMApiBase.getConversationInfo(IMContext.instance().get(), params,new DefaultObserver<ChatInfoBean>() {
                @Override
                public void onFail(int code, String msg) {
                    messageManager.saveOrUpdate(message);
                    RxBus.get().post("SEND_MESSAGE_TAG",message);
                }

                @Override
                public void onSuccess(ChatInfoBean infoBean) {
                    // Without conversation data, nothing is stored or posted for this message.
                    if (infoBean != null && infoBean.getData() != null){
                        Chat chat = infoBean.getData();
                        Conversation cve = new Conversation(chat);
                        cve.setContent(content);
                        cve.setTime(time);
                        IMDBService.getInstance().updateConversation(cve);
                        RxBus.get().post("UPDATE_CONVERSATION_TAG",cve);
                        // The fetched conversation is stored and announced first; queryMessages
                        // then sets the message's sid from the server before saving it.
                        queryMessages(cve, Long.MAX_VALUE,0,0,message);
                    }
                }
            });

        }else {
            Conversation con = conversations.get(0);
            con.setContent(content);
            con.setTime(time);
            // belong equal to 1 marks the conversation and is announced under
            // UPDATE_CONVERSATION_JOIN before the general update event.
            if(data!=null&&data.getBelong() == 1){
                con.setBelong(1);
                RxBus.get().post("UPDATE_CONVERSATION_JOIN",con);
            }
            // The update is posted before the row is saved, and both use the same object.
            RxBus.get().post("UPDATE_CONVERSATION_TAG",con);
            conversationManager.saveOrUpdate(con);
            // This takes the highest stored sid for the chat; for example, if the newest local
            // message has sid 500, the system message is saved with sid 500.
            Message lastMessage = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(message.getChatId())).orderDesc(MessageDao.Properties.Sid).limit(1).unique();
            if (lastMessage != null){
                message.setSid(lastMessage.getSid());
                messageManager.saveOrUpdate(message);
                RxBus.get().post("SEND_MESSAGE_TAG",message);
            }else {
                // With no local message to copy from, the sid comes from the server through
                // queryMessages.
                queryMessages(con, Long.MAX_VALUE,0,0,message);
            }
        }

        // false is returned on every path, even while a network call is still pending.
        return false;
    }
}

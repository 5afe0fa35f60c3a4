/*
 * Processes a message-withdraw event that arrives as an android.os.Message whose obj is a
 * MsgReqHolder. dispose marks the stored message as withdrawn and turns non-system content into a
 * system notice. It deletes the replies threaded under that message and, when a reply was
 * recalled, refreshes its thread parent's reply info. It then calls updateConversation to fix the
 * conversation's preview text, @ list, first-offline marker and parent-conversation summary. Each
 * change is announced on RxBus under a string tag.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.SystemDataBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 消息撤回后更新会话
 */
public class UpdateWithdrawStatusDispose implements MsgDispose {

    /**
     * The two managers come in through the constructor and are the only state; every read and
     * write in this class goes through them.
     */
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateWithdrawStatusDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * Reached only from dispose after the recalled message was found locally, so msgId is
     * non-empty here. If several conversations share the chat id, the first row returned is used.
     */
    private void updateConversation(String conversationId, String msgId, Message message, boolean self) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        List<Conversation> list = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(conversationId)).list();
        if (list == null || list.isEmpty()) {
            return;
        }
        Conversation conversation = list.get(0);
        // Ordering by Sid descending makes index 0 the newest message. For Sids 7, 5 and 3, the
        // preview changes only when the recalled message is the one with Sid 7.
        List<Message> messages = messageManager.queryBuilder()
                .where(MessageDao.Properties.ChatId.eq(conversation.getChatId()))
                .orderDesc(MessageDao.Properties.Sid)
                .list();
        //撤回的是最后一条消息时更新会话显示内容
        if (messages != null && !messages.isEmpty()) {
            String lastMessageId = messages.get(0).getMsgId();
            if (!TextUtils.isEmpty(msgId) && msgId.equals(lastMessageId)) {
                String buildWithdrawContent = IMBuilder.buildWithdrawContent(self, message);
                conversation.setContent(buildWithdrawContent);
            }
        }
        //处理撤回@信息还原
        List<AtCmd> atInfoList = GsonUtils.fromJson(conversation.getAtInfo(), new TypeToken<List<AtCmd>>() {
        }.getType());
        // Only the first @ entry whose msg_id matches is removed. The parsed list is written back
        // even when nothing matched.
        if (atInfoList != null && !atInfoList.isEmpty()) {
            int removePostion = -1;
            for (int i = 0; i < atInfoList.size(); i++) {
                AtCmd atCmd = atInfoList.get(i);
                if (msgId.equals(atCmd.getMsg_id())) {
                    removePostion = i;
                    break;
                }
            }
            if (removePostion > -1) {
                atInfoList.remove(removePostion);
            }
            conversation.setAtInfoList(atInfoList);
        }
        //撤回的是第一条离线消息时
        if (!TextUtils.isEmpty(conversation.getFirstOfflineMsg())) {
            Msg offlineMsg = GsonUtils.fromJson(conversation.getFirstOfflineMsg(), Msg.class);
            if (offlineMsg != null && offlineMsg.getMsg_id() != null && offlineMsg.getMsg_id().equals(msgId)) {
                //清除第一个离线消息
                conversation.setFirstOfflineMsg("");
            }
        }
        //获取外层会话信息
        if (!TextUtils.isEmpty(conversation.getParentChatId())) {
            //子会话得通知父会话更新
            Conversation parentConversation = null;
            // Any exception from unique(), for example when more than one row matches, is
            // swallowed and leaves parentConversation null, which skips the parent update.
            try {
                parentConversation = (Conversation)
                        conversationManager.queryBuilder()
                                .where(ConversationDao.Properties.ChatId.eq(conversation.getParentChatId())).unique();
            } catch (Exception e) {

            }
            if (parentConversation != null) {
                // Children are sorted by Time descending, so the parent takes its content and time
                // from the most recent child conversation.
                List<Conversation> parentChildConversationList = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ParentChatId.eq(parentConversation.getChatId()))
                        .orderDesc(ConversationDao.Properties.Time).list();
                if (parentChildConversationList != null && !parentChildConversationList.isEmpty()) {
                    //取最新的一条子会话信息
                    Conversation parentChildConversation = parentChildConversationList.get(0);
                    parentConversation.setContent(parentChildConversation.getContent());
                    parentConversation.setTime(parentChildConversationList.get(0).getTime());
                } else {
                    // With no children left, the parent is reset to empty content, time 0 and no
                    // unread count.
                    parentConversation.setContent("");
                    parentConversation.setTime(0L);
                    parentConversation.setUnreadCount(0);
                }
                //保存主会话
                conversationManager.saveOrUpdate(parentConversation);
            }
        }
        // The child conversation is saved after the parent, whether or not any field changed.
        conversationManager.saveOrUpdate(conversation);
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        Object object = msg.obj;
        if (null == object) {
            return false;
        }
        MsgReqHolder holder = (MsgReqHolder) object;
        String msgId = holder.getMsgId();
        String conversationId = holder.getConversationId();
        String thread_id = holder.getThreadId();
        Msg.ReplyInfo replyInfoBean = holder.getReplyInfoBean();
        // For msgId "a", isParent is true when thread_id is "a" or empty. With thread_id "b",
        // isParent is false and the message is treated as a reply in thread "b".
        boolean isParent = (!TextUtils.isEmpty(msgId) && msgId.equals(thread_id))
                || (!TextUtils.isEmpty(msgId) && TextUtils.isEmpty(thread_id));
        Message message = null;
        boolean self = false;
        if (!TextUtils.isEmpty(msgId)) {
            message = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId)).unique();
            //撤回普通主消息
            if (null != message) {
                message.setWithdraw(1);
                // The withdraw time is stored in seconds, not milliseconds.
                message.setWithdrawTime(System.currentTimeMillis() / 1000);
                // self is true when the sender matches the current user's UUID. It is passed on to
                // buildWithdrawContent to choose the preview wording.
                self = message.getSenderId().equals(IMToken.init().getUUID());
                // System-type messages keep their data. Other types are rewrapped as system
                // content built from their original data and type.
                if (message.getType() != IMessage.MessageType.SYSTEM.ordinal()) {
                    SystemDataBean systemDataBean = new SystemDataBean(message.getDataBean(), message.getType());
                    //通知助手消息使用撤回提示文案
                    if (IMBuilder.isNoticeAssistantMsg(message.getSenderId())) {
                        systemDataBean.setContent(IMContext.instance().get().getString(R.string.notice_withdraw_txt));
                    }
                    message.setContentType(MsgContentType.system.value());
                    message.setData(systemDataBean.getDataString());
                }
                messageManager.saveOrUpdate(message);
            }
            //主消息被撤回，删除其下的回复消息
            List<Message> messages = messageManager.queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(msgId)).list();
            if (null != messages && !messages.isEmpty()) {
                List<Message> deleteMsgs = new ArrayList<>();
                for (Message tmp : messages) {
                    // A parent message can carry its own id as ThreadId, so it is excluded to keep
                    // it from being deleted along with its replies.
                    if (!tmp.getMsgId().equals(msgId)) {
                        deleteMsgs.add(tmp);
                    }
                }
                if (!deleteMsgs.isEmpty()) {
                    messageManager.delete(deleteMsgs);
                    // The deleted messages are posted so list views can drop them.
                    RxBus.get().post("DELETE_MESSAGE_LIST", deleteMsgs);
                }
            }
        }

        //回复消息被撤回，更新父消息UI
        if (!TextUtils.isEmpty(thread_id) && !isParent) {
            Message parentMessage = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(thread_id)).unique();
            //更新父消息回复信息，发送rx刷新界面列表
            if (null != parentMessage) {
                parentMessage.setReplyInfo(GsonUtils.toJson(replyInfoBean));
                messageManager.saveOrUpdate(parentMessage);
                RxBus.get().post("UPDATE_SINGLE_REPLY_MESSAGE", parentMessage);
            }
        }
        // Without a locally stored message, the conversation is left untouched and no withdraw
        // update is posted.
        if (message == null) {
            return false;
        }
        //更新会话
        updateConversation(conversationId, msgId, message, self);
        RxBus.get().post("WITHDRAW_UPDATE_MESSAGE_LIST_TAG", message);
        return false;
    }
}

/*
 * Builds outgoing chat messages, saves them locally through IMDBService and sends them as Packable
 * packets over SocketClient, and handles the socket replies and pushes that come back. Each
 * outgoing request takes a fresh sequence id from IMManager, and a send reply is matched to its
 * local record by that same id. Link content is the exception: it goes through IMHttpClient rather
 * than the socket. Inbound handlers parse each body with Unpackable, then save messages or
 * conversations, update the unread count and post RxBus events for the UI. The class is a lazily
 * built singleton.
 */
package com.ixtevan.imsdk.manager;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.Packable;
import com.ixtevan.imsdk.bean.PushChat;
import com.ixtevan.imsdk.bean.PushChatFinish;
import com.ixtevan.imsdk.bean.PushReadMsg;
import com.ixtevan.imsdk.bean.SendMsgReply;
import com.ixtevan.imsdk.bean.SyncChatReply;
import com.ixtevan.imsdk.bean.SyncReplyMsg;
import com.ixtevan.imsdk.bean.Unpackable;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.IMErrorCode;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgPlatform;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.enumdef.SpecialAction;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.List;

public class IMMessageService implements IIMService {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile IMMessageService mInstance;

    private IMMessageService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    /**
     * The first null check avoids taking the lock on every call, and the second check inside the
     * lock stops two racing threads from each building an instance.
     */
    public static IMMessageService getInstance() {
        if (mInstance == null) {
            synchronized (IMMessageService.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Acknowledges a message id under a new sequence id and returns whatever SocketClient.sendMsg
     * returns.
     */
    public int sendAckReq(String msgId) {
        Packable<String> packable = new Packable<String>(IMManager.getSequenceId(), IMOperation.cmdAck, msgId);
        return SocketClient.instance().sendMsg(packable);
    }

    /**
     * Picks the transport from the content: text that HtmlUtils.isRegUrl accepts goes down the
     * HTTP link path, which always returns 1, and anything else is sent as a plain text message
     * over the socket with conversationCase set to true.
     */
    public int sendConversationMessageReq(String content, String atIds, Conversation conversation) {
        if (HtmlUtils.isRegUrl(content)) {
            return sendHrefMessageReq(content,atIds, conversation);
        }
        return sendMessageReq(content,atIds, conversation, true);
    }

    /**
     * The message is saved under its sequence id before the packet is sent, and onSendMsgReceive
     * later updates that same record through sendMsgReplySave using the sequence id from the
     * reply.
     */
    private int sendMessageReq(String content, String atIds, Conversation conversation, boolean conversationCase) {
        int sequenceId = IMManager.getSequenceId();
        Msg msg = buildSendMsg(sequenceId, MsgContentType.txt.value(), content, atIds, conversation, conversationCase);
        IMDBService.getInstance().sendMsgSave(msg);
        Packable<Msg> packable = new Packable<>(sequenceId, IMOperation.sendMsg, msg);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }

    /**
     * Uses an empty title and summary and sets both conversationCase and titleSwitch to true, so a
     * link sent from the conversation box is always saved locally first.
     */
    private int sendHrefMessageReq(String content, String atIds, Conversation conversation ) {
        return sendHrefMessageReq(content,atIds, conversation, "", "",true,true);
    }

    /**
     * The local save happens only when title is empty, so a call with a title leaves the local
     * record to other code. The message is sent by HTTP with its sequence id, and the method
     * returns the constant 1, not a socket result.
     */
    public int sendHrefMessageReq(String content, String atIds, Conversation conversation, String title, String summary,boolean conversationCase,boolean titleSwitch) {

        int sequenceId = IMManager.getSequenceId();

        Msg msg = buildSendMsg(sequenceId, MsgContentType.href.value(), content,atIds, conversation, conversationCase);
        if (TextUtils.isEmpty(title)){
            IMDBService.getInstance().sendMsgSave(msg);
        }

        IMHttpClient.sendHrefMessage(IMContext.instance().get(), sequenceId, content, msg,title,summary,titleSwitch);//调用http接口，走http协议发送链接消息
        return 1;
    }

    /**
     * Sends a message with a subtype and data supplied by the caller. A null conversation gives an
     * empty id and name and type 0. Unlike buildSendMsg, there is no receiver-id branch, and the
     * finished message is saved and then sent over the socket.
     */
    public int sendMessageReq(Conversation conversation, String subtype, Msg.DataBean dataBean) {
        String chatId = "";
        String chatName = "";
        int chatType = 0;
        if (conversation != null) {
            chatId = conversation.getChatId();
            chatName = conversation.getName();
            chatType = conversation.getType();
        }

        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setSubtype(subtype);
        msg.setPlatform(MsgPlatform.android.value());
        msg.setConversation_id(chatId);
        msg.setData(dataBean);
        int sequenceId = IMManager.getSequenceId();
        msg.setSequenceId(sequenceId);
        msg.setConversation_type(chatType);
        msg.setConversation_name(chatName);
        msg.setConversation_id(chatId);
        // Timestamps here are whole seconds since the epoch, not milliseconds.
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setStatus(MsgSendStatus.sending.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        // Push content is built only after every other field is set, so IMBuilder receives the
        // fully filled message.
        msg.setPush_content(IMBuilder.buildPushContent(msg));
        msg.setUnread_num(1);
        IMDBService.getInstance().sendMsgSave(msg);
        Packable<Msg> packable = new Packable<>(sequenceId, IMOperation.sendMsg, msg);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }

    /**
     * 没有添加到发送队列,没有保存到DB
     *
     * @param sequenceId
     * @param msgType
     * @param content
     * @param atIds
     * @param conversation
     * @param conversationCase
     * @return
     */
    private Msg buildSendMsg(int sequenceId, String msgType, String content, String atIds, Conversation conversation, boolean conversationCase) {
        // A null conversation leaves the id and name empty and the type 0. The message is still
        // built and returned.
        String chatId = "";
        String chatName = "";
        int chatType = 0;
        if (conversation != null) {
            chatId = conversation.getChatId();
            chatName = conversation.getName();
            chatType = conversation.getType();
        }

        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setSubtype(msgType);
        msg.setPlatform(MsgPlatform.android.value());
        // Receiver ids come from atIds only when conversationCase is false. The conversation id is
        // assigned again further down in both cases.
        if(conversationCase){
            msg.setConversation_id(chatId);
        }else{
            //临时会话@的id
            msg.setReceiver_ids(atIds);
        }
        // The text or link content travels in the data bean's text field.
        Msg.DataBean datab = new Msg.DataBean();
        datab.setText(content);
        msg.setData(datab);
        msg.setSequenceId(sequenceId);
        msg.setConversation_type(chatType);
        msg.setConversation_name(chatName);
        msg.setConversation_id(chatId);
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setStatus(MsgSendStatus.sending.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        msg.setPush_content(IMBuilder.buildPushContent(msg));
        msg.setUnread_num(1);
        return msg;
    }

    /**
     * A resend is rebuilt from the stored Message but gets a new sequence id, a new timestamp and
     * the sending status, then is saved and sent again. The reply for the retry is therefore
     * matched by the new id, not the old one.
     */
    public int reSendMessageReq(Message message) {
        int sequenceId = IMManager.getSequenceId();
        Msg msg = Message.buildMsg(message);
        msg.setType(MsgType.message.value());
        msg.setSequenceId(sequenceId);
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setStatus(MsgSendStatus.sending.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setCreator_id(IMToken.init().getUUID());
        IMDBService.getInstance().sendMsgSave(msg);
        Packable<Msg> packable = new Packable<>(sequenceId, IMOperation.sendMsg, msg);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }


    /**
     * A read receipt is a special-type message with the read action, naming the conversation and
     * message. It is sent without any local save.
     */
    public int sendReadMessageReq(String msgId, String conversationId) {
        PushReadMsg msgInfo = new PushReadMsg();
        msgInfo.setType(MsgType.special.value());
        msgInfo.setPlatform(MsgPlatform.android.value());
        msgInfo.setAction(SpecialAction.read.value());
        msgInfo.setConversation_id(conversationId);
        msgInfo.setMsg_id(msgId);

        Packable<PushReadMsg> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.sendMsg, msgInfo);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }

    /**
     * Played-voice state is synced locally first, and then a syncChat request is sent that carries
     * the sid returned by IMManager.getSyncSid.
     */
    public int sendSyncConversationReq() {
        IMDBService.getInstance().syncPlayedVoice();
        long sid = IMManager.getSyncSid();
        Chat syncChat = new Chat();
        syncChat.setSid(sid);
        Packable<Chat> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.syncChat, syncChat);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }

    /**
     * The caller chooses the operation code, so one SyncReplyMsg body of sid and conversation ids
     * can serve different sync operations.
     */
    public int sendSyncReplyMsgReq(long sid, String conversationIds, IMOperation type) {
        SyncReplyMsg replyMsg = new SyncReplyMsg();
        replyMsg.setSid(sid);
        replyMsg.setConversation_ids(conversationIds);
        Packable<SyncReplyMsg> packable = new Packable<>(IMManager.getSequenceId(), type, replyMsg);
        int mSeq = SocketClient.instance().sendMsg(packable);
        return mSeq;
    }

    /**
     * When isSuccess is false, the method returns before removeReqMsg, so any timeout entry for
     * seqId stays registered in IMOverTimerService.
     */
    public void onSendMsgReceive(int seqId, String data, boolean isSuccess) {
        if (!isSuccess) {
            return;
        }
        // The timeout is cancelled before the body is parsed, so even a reply that cannot be
        // parsed stops the timer from later marking the message failed.
        IMOverTimerService.getInstance().removeReqMsg(seqId);
        Unpackable<SendMsgReply> unpackable = new Unpackable<SendMsgReply>(seqId, IMOperation.sendMsgReply, data, SendMsgReply.class);
        SendMsgReply sendMsgReply = unpackable.getReplyBody();
        Msg msg = null;
        MsgSendStatus status = null;
        // If the reply does not parse, both status and msg stay null and are passed on as null to
        // sendMsgReplySave and sendAtMessageCmd.
        if (sendMsgReply != null) {
            if (sendMsgReply.getData() != null && sendMsgReply.getData().getMsg() != null) {
                msg = sendMsgReply.getData().getMsg();
            }
            // Error code 0 means success. Any other code shows a short centred toast built by
            // changeCode2Msg and marks the message failed.
            if (sendMsgReply.getError_code() == 0) {
                status = MsgSendStatus.success;
            } else {
                // Toast错误提示
                String errorMsg = changeCode2Msg(sendMsgReply.getError_code(), sendMsgReply.getMsg());
                ToastUtils.showToast(errorMsg, Toast.LENGTH_SHORT, Gravity.CENTER);
                status = MsgSendStatus.failded;
            }
        }
        IMDBService.getInstance().sendMsgReplySave(seqId, status, msg);
        IMManager.sendAtMessageCmd(msg);
    }

    /**
     * Turns a server error code into toast text. An empty server message is first replaced by the
     * generic failure text, and that text is returned for codes not in the list. For example, an
     * unlisted code with msg "" returns "发送失败". The noError, Blocked and WeakBlocked codes return
     * an empty string.
     */
    private String changeCode2Msg(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "发送失败";
        }
        String errorMsg = msg;
        if (code == IMErrorCode.unknow.value()) {
            errorMsg = "未知错误";
        } else if (code == IMErrorCode.noError.value()) {
            errorMsg = "";
        } else if (code == IMErrorCode.notConnected.value()) {
            errorMsg = "连接已断开";
        } else if (code == IMErrorCode.timeout.value()) {
            errorMsg = "连接超时";
        } else if (code == IMErrorCode.serializeError.value()) {
            errorMsg = "序列化异常";
        } else if (code == IMErrorCode.voidChatId.value()) {
            errorMsg = "回话id为空";
        } else if (code == IMErrorCode.InnerError.value()) {
            errorMsg = "服务器内部错误";
        } else if (code == IMErrorCode.ProtoError.value()) {
            errorMsg = "协议错误";
        } else if (code == IMErrorCode.TokenInvalidate.value()) {
            errorMsg = "登录已失效";
        } else if (code == IMErrorCode.Busy.value()) {
            errorMsg = "系统繁忙，请稍后再试";
        } else if (code == IMErrorCode.VoidMsg.value()) {
            errorMsg = "消息内容为空";
        } else if (code == IMErrorCode.SenderNotExist.value()) {
            errorMsg = "发送者不存在";
        } else if (code == IMErrorCode.SenderError.value()) {
            errorMsg = "发送者错误";
        } else if (code == IMErrorCode.ErrorChatId.value()) {
            errorMsg = "会话ID为空";
        } else if (code == IMErrorCode.ChatNotExist.value() || code == IMErrorCode.InvalidChat.value()) {
            errorMsg = "会话不存在";
        } else if (code == IMErrorCode.VoidChat.value()) {
            errorMsg = "非好友，消息发送失败";
        } else if (code == IMErrorCode.NotGroupMember.value()) {
            errorMsg = "你不是群成员";
        } else if (code == IMErrorCode.Silenced.value()) {
            errorMsg = "您已被禁言";
        } else if (code == IMErrorCode.ReceiverNotExist.value()) {
            errorMsg = "对方不存在";
        } else if (code == IMErrorCode.BanVoiceMsg.value()) {
            errorMsg = "您不是讨论组成员";
        } else if (code == IMErrorCode.Blocked.value() || code == IMErrorCode.WeakBlocked.value()) {
            errorMsg = "";
        } else if (code == IMErrorCode.Archived.value()) {
            errorMsg = "已归档群不能发消息";
        } else if (code == IMErrorCode.ErrorMsgType.value()) {
            errorMsg = "消息格式错误";
        }
        return errorMsg;
    }

    /**
     * Marks the request with this sequence id as failed and stores the given message alongside it.
     */
    public void onSendMsgErrorReceive(int seqId, Msg msg) {
        IMDBService.getInstance().sendMsgReplySave(seqId, MsgSendStatus.failded, msg);
    }

    /**
     * Handles a pushed message. It is dropped if it fails to parse or if Workspace.check rejects
     * its usergroup id. Otherwise it is stamped as received with success status under the push's
     * sequence id and saved, and then feedback is decided.
     */
    public void onPushMsgReceive(int seqId, String body) {
        Unpackable<Msg> unpackable = new Unpackable<Msg>(seqId, IMOperation.pushMsg, body, Msg.class);
        Msg msg = unpackable.getReplyBody();
        if (msg == null) {
            return;
        }
        // 检查一下workspace
        if (!Workspace.check(msg.getUsergroup_id())) {
            return;
        }
        msg.setSequenceId(seqId);
        msg.setStatus(MsgSendStatus.success.value());
        msg.setDirection(MsgDirection.receive.value());
        // The quoted message takes the thread id as its message id and is marked successful, so it
        // is stored like a delivered message.
        if (msg.getRelated_msg() != null) {
            msg.getRelated_msg().setStatus(MsgSendStatus.success.value());
            msg.getRelated_msg().setMsg_id(msg.getThread_id());
        }
        IMDBService.getInstance().pushMsgSave(msg);
        String currentUserId = IMToken.init().getUUID();
        boolean isSelfCreated = false;
        if (msg.getCreator_id().equals(currentUserId)) {
            isSelfCreated = true;
        }
        String conversation_id = msg.getConversation_id();
        //  接收新消息，震动＆声音反馈
        if (AppUtils.isRunForeground(IMContext.instance().get()) && !isVideoMessage(msg.getSubtype()) && !isSelfCreated && !TextUtils.isEmpty(conversation_id)) {
            int unreadNum = IMSPUtil.instance().getUnreadNum();
            unreadNum++;
            IMSPUtil.instance().saveUnreadNum(unreadNum);
            RxBus.get().post("MSG_VIBARTOR_VOICE", msg);
        } else if (MsgContentType.facetimeClose.value().equals(msg.getSubtype())) {
            RxBus.get().post("CLOSE_VIDEO_IN_CALL", "");
        }
    }

    public void onSyncChatReplyReceive(int seqId, String body) {
        new Unpackable<SyncChatReply>(seqId, IMOperation.syncChatReply, body, SyncChatReply.class);
    }

    /**
     * Null bodies and empty conversation lists are ignored. Otherwise the whole list of pushed
     * conversations is saved in one call.
     */
    public void onPushChatReceive(int seqId, String body) {
        Unpackable<PushChat> unpackable = new Unpackable<PushChat>(seqId, IMOperation.pushChat, body, PushChat.class);
        PushChat pushChat = unpackable.getReplyBody();
        if (pushChat == null) {
            return;
        }
        List<Chat> chats = pushChat.getConversations();//pushChat为通知的会话
        if (chats == null || chats.isEmpty()) {
            return;
        }
        IMDBService.getInstance().pushChatSave(chats);
    }

    /**
     * The parsed body, which may be null, is handed straight to IMSyncChatService to end the
     * conversation sync.
     */
    public void onPushChatFinishReceive(int seqId, String body) {
        Unpackable<PushChatFinish> unpackable = new Unpackable<PushChatFinish>(seqId, IMOperation.pushChatFinish, body, PushChatFinish.class);
        IMSyncChatService.getInstance().syncChatFinish(unpackable.getReplyBody());
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Returns true only for the facetime start and close subtypes. Null or empty input returns
     * false.
     */
    private boolean isVideoMessage(String contentType) {
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }
        if (MsgContentType.facetimeStart.value().equals(contentType) || MsgContentType.facetimeClose.value().equals(contentType)) {
            return true;
        }
        return false;
    }
}

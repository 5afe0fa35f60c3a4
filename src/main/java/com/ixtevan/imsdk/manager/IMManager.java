/*
 * Acts as a static facade for the IM SDK. Each call is forwarded to the service that owns it:
 * IMAuthService for auth, heartbeat and logout; IMMessageService and IMFileMessageService for
 * sending; IMActionService for read, @ and voice commands; IMDBService for local conversations and
 * messages; IMHttpClient for withdraw and server-side hiding. The only state it manages itself is
 * a process-wide sequence counter and the sync sid saved in IMSPUtil. Starting the socket service
 * and logging out are both gated on IMToken's login state.
 */
package com.ixtevan.imsdk.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.ReadCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.service.WebSocketService;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 所有接口的封装，集中管理
 */
public class IMManager {


    /**
     * A shared counter starting at 0. getAndIncrement returns 0, 1, 2 and so on, and AtomicInteger
     * wraps to negative values after Integer.MAX_VALUE.
     */
    public static AtomicInteger sAutoSequenceId = new AtomicInteger(0);

    public static int getSequenceId() {
        return sAutoSequenceId.getAndIncrement();
    }

    /**
     * Does nothing when not logged in. Any exception from starting WebSocketService is logged and
     * swallowed, so callers never see it.
     */
    public static void startIMService() {
        if (!IMToken.init().isLogin()) {
            return;
        }
        try {
            Context context = IMContext.instance().get();
            Intent intent = new Intent(context, WebSocketService.class);
            context.startService(intent);
        } catch (Exception e) {
            Log.e("IMManager", "startIMService---e:" + e.toString());
        }

    }

    /**
     * If the socket is already connected, only the heartbeat is restarted. Otherwise the whole
     * socket service is started, which is itself skipped when not logged in.
     */
    public static void startHearbeat() {
        Logger.e("回到前台：" + SocketClient.instance().isConnected());
        if (SocketClient.instance().isConnected()) {
            IMAuthService.getInstance().startHearbeat();
        } else {
            startIMService();
        }
    }


    public static void stopHearbeat() {
        IMAuthService.getInstance().stopHearbeat();
    }

    /**
     * The flag is forwarded unchanged to SocketClient.setAppFront, whatever its parameter name
     * suggests.
     */
    public static void setAppFront(boolean background) {
        SocketClient.instance().setAppFront(background);
    }

    /**
     * Three cases are handled. Connected to a different workspace than Workspace.WORKSPACE_USER,
     * it sends a logout. Connected to the same workspace, it does nothing. Not connected, it first
     * closes an open database service and then restarts IM through IMContext.startIM.
     */
    public static void login() {
        Logger.d("Socket 连接是否已连接:"+SocketClient.instance().isConnected());
        if (SocketClient.instance().isConnected()) {
            Logger.d("socket 连接时工作空间ID:"+SocketClient.instance().getConnectWorkspce());
            if(!Workspace.WORKSPACE_USER.equals(SocketClient.instance().getConnectWorkspce())){
                Logger.d("已经连接，退出，并且用新的workspaceid重连");
                sendLogoutReq();
            }else{
                Logger.d("已经连接，相同的工作空间不处理");
            }
        } else {
            Logger.d("没有连接时，重新初始化socket");
            if(!IMDBService.isDBServiceClose()){
                IMDBService.getInstance().destroy();
            }
            IMContext.startIM();
        }
    }

    public static boolean isSocketConnect() {
        // A connection still in progress also counts, so callers can avoid starting a second one.
        return SocketClient.instance().isConnected()
                || SocketClient.instance().isConnecting();
    }


    /**
     * A stored sync sid of 0 means none has been saved yet. In that case the global sid is used
     * and saved. For example, a syncSid of 0 with a globalSid of 120 saves and returns 120, and
     * later calls return 120 directly.
     */
    public static long getSyncSid() {
        long globalSid = IMSPUtil.instance().getGlobalSid();
        long syncSid = IMSPUtil.instance().getSyncSid();
        if (syncSid == 0) {
            syncSid = globalSid;
            IMSPUtil.instance().saveSyncSid(syncSid);
        }
        return syncSid;
    }


    public static int userAuth() {
        return IMAuthService.getInstance().sendAuthReq();
    }

    /**
     * 心跳包
     *
     * @return
     */
    public static int heartbeat() {
        return IMAuthService.getInstance().sendHeartbeatReq();
    }


    /**
     * 退出登录
     *
     * @return
     */
    public static int sendLogoutReq() {
        // Returns 0 without sending anything when not logged in, and 1 once the logout request has
        // been sent and the database service closed.
        if (!IMToken.init().isLogin()) {
            return 0;
        }
        Logger.d("登出当前工作空间");
        IMAuthService.getInstance().sendLogoutReq();
        // Closing the database service on logout means login's reconnect path finds it already
        // closed.
        if(!IMDBService.isDBServiceClose()){
            IMDBService.getInstance().destroy();
        }
        return 1;
    }


    public static int sendSocketError() {
        return IMAuthService.getInstance().sendSocketError();
    }


    /**
     * 发送文本消息
     *
     * @param content
     * @param conversation
     */
    public static int sendConversationMessageReq(String content, Conversation conversation) {
        // Passes an empty string as the second argument to the message service.
        return IMMessageService.getInstance().sendConversationMessageReq(content, "", conversation);
    }


    /**
     * 回复文本消息（impl格式）
     *
     * @param fullConent
     * @param conversation
     * @param replyMsgId
     * @param replyName
     * @param isReply
     * @return
     */
    public static int sendHrefReplyMessageReq(String fullConent, Conversation conversation, String replyMsgId, String replyName, boolean isReply) {
        // The fixed true is always passed to the message service, while isReply comes from the
        // caller.
        return IMMessageService.getInstance().sendHrefMessageReq(fullConent, "", conversation, replyMsgId, replyName, true, isReply);
    }


    public static int sendSpecialMessageReq(Conversation conversation, String id, String name, String price, int day, String headimg) {
        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setName(name);
        dataBean.setPrice(price);
        // The day count is turned into a string with a unit suffix, so 3 becomes "3" followed by
        // that suffix.
        dataBean.setDate(day + "天");
        dataBean.setHeadimg(headimg);
        dataBean.setId(id);
        return IMMessageService.getInstance().sendMessageReq(conversation, MsgContentType.projectInfo.value(), dataBean);
    }

    public static void sendFileMessage(String filePath, int fileType, String chatId, CharSequence userPermissionName) {
    }

    public static void sendHistoryFileMessage(String chatId, int fileType, CharSequence userPermissionName, Msg.MultiFileBean fileInfo) {
    }

    public static int sendReadMessageReq(String chatId, String lastMsgId) {
        return IMMessageService.getInstance().sendReadMessageReq(chatId, lastMsgId);
    }

    public static int sendSyncConversationReq() {
        return IMMessageService.getInstance().sendSyncConversationReq();
    }

    public static int sendSyncReplyMsgReq(long msgId, String chatId) {
        // Shares one service method with sendSyncPlayedVoiceMsgReq; only the IMOperation value
        // differs.
        return IMMessageService.getInstance().sendSyncReplyMsgReq(msgId, chatId, IMOperation.syncReplyMsg);
    }

    public static int sendSyncPlayedVoiceMsgReq(long msgId, String chatId) {
        return IMMessageService.getInstance().sendSyncReplyMsgReq(msgId, chatId, IMOperation.syncPlayedVoice);
    }


    /**
     * 获取会话列表
     *
     * @param serviceChatID
     */
    public static void getConversationList(String serviceChatID) {
        // An empty source string is passed here, while the two-argument overload below passes "1"
        // or "0".
        IMDBService.getInstance().getConversationList(serviceChatID, "");
    }

    public static void getConversationList(String serviceChatID,boolean isMoc) {
        String from = isMoc ? "1" : "0";
        IMDBService.getInstance().getConversationList(serviceChatID, from);
    }

    public static void getConversationMsgList(Conversation conversation, long msgSeq, long limit) {
        getConversationMsgList(conversation, msgSeq, limit, false);
    }

    public static void getConversationMsgList(Conversation conversation, long msgSeq, long limit, boolean isHistory) {
        // Returns silently for a null conversation or an empty chat id, so the database service is
        // never asked to query them.
        if (conversation == null || TextUtils.isEmpty(conversation.getChatId())) {
            return;
        }
        IMDBService.getInstance().getConversationMsgList(conversation, msgSeq, limit, isHistory);
    }

    /**
     * A null or empty list is ignored.
     */
    public static void getServiceNotifyConversationMsgList(ArrayList<Conversation> conversations, long msgSeq, long limit) {
        if(conversations==null||conversations.size()==0){
            return;
        }
        IMDBService.getInstance().getServiceNotifyConversationMsgList(conversations,msgSeq,limit);
    }


    /**
     * Builds a Conversation that carries only the chat id for the local delete. It then resets the
     * stored receive status to notify, and hides the conversation on the server only when
     * removeFromServer is true.
     */
    public static void deleteConversation(String conversationId, boolean removeFromServer) {
        Conversation conversation = new Conversation();
        conversation.setChatId(conversationId);
        deleteConversation(conversation);

        IMSPUtil.instance().saveConversationRevStatus(conversationId, ChatReceiveStatus.notify.value());
        if (removeFromServer) {
            IMHttpClient.hideConversation(IMContext.instance().get(), conversationId);
        }
    }

    /**
     * Deletes locally only; nothing is sent to the server.
     */
    public static void deleteConversation(String conversationId) {
        deleteConversation(conversationId, false);
    }


    public static void deleteConversation(Conversation conversation) {
        IMDBService.getInstance().deleteConversation(conversation);
    }


    public static void deleteConversationAllMsgs(Conversation conversation) {
        IMDBService.getInstance().deleteConversationAllMsgs(conversation);
    }

    public static void updateConversation(Conversation conversation) {
        IMDBService.getInstance().updateConversation(conversation);
    }

    public static void updateConversationSync(Conversation conversation) {
        IMDBService.getInstance().updateConversation(conversation);
    }

    public static void updateConversation(String conId, String conTit, String conIcon, String fileIcon) {
        IMDBService.getInstance().updateConversation(conId, conTit, conIcon, fileIcon);
    }

    /**
     * 设置会话是否高亮
     *
     * @param chatId
     * @param status
     */
    public static void updateConversation(String chatId, int status) {
        IMDBService.getInstance().updateConversation(chatId, status);
    }


    /**
     * 发送音频
     *
     * @param conversation
     * @param voiceUrl
     * @param voiceData
     * @param voiceLength
     */
    public static void sendAudioMessage(Conversation conversation, String voiceUrl, String voiceData, int voiceLength) {
        IMFileMessageService.getInstance().sendAudioReq(conversation, voiceUrl, voiceData, voiceLength);
    }

    public static void deleteMessage(Message message, int type) {
        IMDBService.getInstance().deleteMessage(message, type);

    }

    public static void clearUnreadNum(String conversationId) {
        IMDBService.getInstance().clearUnreadNum(conversationId);

    }

    /**
     * 设置消息免打扰动作
     *
     * @param serviceChatId
     * @param statusEnum
     */
    public static void muteConversation(String serviceChatId, ChatReceiveStatus statusEnum) {
        IMDBService.getInstance().muteConversation(serviceChatId, statusEnum);
    }

    public static void updateMsgByUserId(String chatId, String userId, String extraType, String alert) {
        IMDBService.getInstance().updateMsgByUserId(chatId, userId, extraType, alert);
    }

    /**
     * 发送@信息的websocket指令
     *
     * @param rawmsg
     * @return
     */
    public static int sendAtMessageCmd(Msg rawmsg) {
        return IMActionService.getInstance().sendAtMessageCmd(rawmsg);
    }


    public static void updateConversationAtInfo(String conversationId, AtCmd atCmd) {
        IMDBService.getInstance().updateConversationAtInfo(conversationId, atCmd);
    }


    /**
     * 发送读取到消息指令
     *
     * @param chatId
     * @param lastMsgId
     * @return
     */
    public static int sendReadMessageCmd(String chatId,String lastMsgId){
        return IMActionService.getInstance().sendReadMessageCmd(chatId,lastMsgId);
    }


    /**
     * 发送读取到会话指令
     *
     * @param chatId
     * @param msgTime
     * @return
     */
    public static int sendReadConversationCmd(String chatId,int msgTime){
        return IMActionService.getInstance().sendReadConversationCmd(chatId,msgTime);
    }


    public static void updateConversationReadInfo(String chatId, ReadCmd readCmd) {
        IMDBService.getInstance().updateConversationReadInfo(chatId, readCmd);
    }

    /**
     * 消息撤回，业务层操作
     *
     * @param chatId
     * @param msgSeq
     */
    public static void sendWithdrawReq(String chatId, String msgSeq) {
        IMHttpClient.messageWithdraw(msgSeq, chatId);
    }

    public static void updateWithdrawInfo(String chatId, String msgSeq, String content, Msg.ReplyInfo replyInfo) {
        IMDBService.getInstance().updateConversationWithdraw(msgSeq, chatId, content, replyInfo);
    }

    public static void updateDraft(String conversationId, String content, String replyMsgId) {
        IMDBService.getInstance().updateConversationDraft(conversationId,content,replyMsgId);
    }

    public static void getOfflineReadStat() {
        // The offline read stats are updated from the same sync sid that getSyncSid may
        // initialize.
        long sid = getSyncSid();
        IMDBService.getInstance().updateOfflineReadStat(sid);
    }

    /**
     * needRefresh picks between a database update that also refreshes the UI and one that only
     * writes the message.
     */
    public static void updateMessage(Message message, boolean needRefresh) {
        if(needRefresh){
            IMDBService.getInstance().updateMessageAndUI(message);
        }else{
            IMDBService.getInstance().updateMessageOnly(message);
        }
    }

    /**
     * 关注状态更新
     * @param followMessage
     */
    public static void updateFollowStatus(Message followMessage) {
        IMDBService.getInstance().updateMessageFollowStatus(followMessage);
    }

    public static void memberChange(String assTransFromChatId) {
        IMDBService.getInstance().memberChange(assTransFromChatId);
    }

    public static void updateCollectStatus(String msgId, int collect) {
        IMDBService.getInstance().updateCollectStatus(msgId,collect);
    }

    public static void saveSystemMessage(Message systemMsg) {
        IMDBService.getInstance().saveSystemMsg(systemMsg);
    }

    public static void updateMocConversation(Conversation mConversation) {
        IMDBService.getInstance().updateMocConversation(mConversation);
    }

    public static void getDBMsgList(Conversation conversation, long sid) {
        IMDBService.getInstance().getDBMsg(conversation,sid);
    }

    public static void joinConversation(String tmpChatId, int unReadNum) {
        IMDBService.getInstance().joinConversation(tmpChatId,unReadNum);
    }

    public static void resetConversationUnRead(String chat_id) {
        IMDBService.getInstance().resetConversationUnRead(chat_id);
    }

    /**
     * 聊天界面定位未读消息
     */
    public static void locationMsg(Conversation conversation, long msgSeq,int isMore) {
        // Delegates with a tail of 0.
        locationMsg(conversation,msgSeq,isMore,0);
    }

    public static void locationMsg(Conversation conversation, long msgSeq,int isMore,int tail) {
        IMDBService.getInstance().locationMsg(conversation,msgSeq,isMore,tail);
    }

    public static Conversation getConversationByChatId(String chatId){
        return IMDBService.getInstance().getConversationByChatId(chatId);
    }

    /**
     * 更新扩展状态
     */
    public static void updateApplyContactExtraStatusByMsgId(String msgId, String status) {
        IMDBService.getInstance().updateApplyContactExtraStatusByMsgId(msgId,status);
    }

    public static void cleanBussParent() {
        IMDBService.getInstance().cleanBussConversationParent();
    }

    public static void updateConversationSubscribe(List<Chat> personalList) {
        IMDBService.getInstance().updateConversations(personalList);
    }

    /**
     * 音频播报
     */
    public static void playVoiceMsg(String msg_id,boolean needReport) {
        // With needReport set, the play is logged first, then the message is marked played
        // locally, and finally the voice-play command is sent. Without it, only the local update
        // runs.
        if(needReport){
            Log.e("VoiceHolderController","未播放语音cmd上报-msgId:"+msg_id);
        }
        IMDBService.getInstance().playVoiceMsg(msg_id);
        if(needReport){
            IMActionService.getInstance().sendVoicePlayCmd(msg_id);
        }
    }

    public static void fileRename(String oldName, Map<String, String> map) {
        IMDBService.getInstance().fileRename(oldName,map);
    }

    public static void dealMsg(String msg_id, final int deal) {
        // An empty message id is ignored.
        if(TextUtils.isEmpty(msg_id)){
            return;
        }
        IMDBService.getInstance().dealMsg(msg_id,deal);
    }
    //消息固定和取消固定
    public static void pinMsg(String conversationId, String msgId, String replyName) {
        // Only the conversation id is checked; msgId is passed on even if empty.
        if(TextUtils.isEmpty(conversationId)){
            return;
        }
        IMDBService.getInstance().pinMsg(conversationId,msgId,replyName);
    }

    public static void upateMessageRead(String msg_id,final int readStatus) {
        IMDBService.getInstance().updateMessageReadStatus(msg_id,readStatus);
    }

    /**
     * Returns null for an empty id without querying the database.
     */
    public static Message getMessageById(String msg_id) {
        if(TextUtils.isEmpty(msg_id)){
            return null;
        }
        return IMDBService.getInstance().getMessageById(msg_id);
    }

    /**
     * A message counts as read only when its readStatus equals 1. An empty id or a message that
     * cannot be found both give false.
     */
    public static boolean isMessageRead(String msg_id) {
        if(TextUtils.isEmpty(msg_id)){
            return false;
        }
        Message message = IMDBService.getInstance().getMessageById(msg_id);
        if(message!=null){
            return message.getReadStatus()==1;
        }else{
            return false;
        }
    }
}

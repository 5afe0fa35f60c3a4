/*
 * Routes special commands from the IM socket into local state changes, RxBus events and saved
 * system messages, and builds outgoing special commands that go out through SocketClient with a
 * sequence id from IMManager. One lazily created instance registers itself on RxBus when it is
 * constructed and unregisters in exit(). Most receive handlers read fields from a command bean and
 * compare user ids with IMToken's UUID to decide whether the current user is involved. They then
 * call IMManager to persist the change and post string-tagged RxBus events for the UI. Member and
 * group handlers build localized prompt text, showing "你" for the current user, and save it as a
 * system message in the conversation.
 */
package com.ixtevan.imsdk.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.ApplyContactCmd;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.AtUnConfirmed;
import com.ixtevan.imsdk.bean.BaseCmd;
import com.ixtevan.imsdk.bean.CrmCmd;
import com.ixtevan.imsdk.bean.DeleteMsgEventBean;
import com.ixtevan.imsdk.bean.EntityAuthCmd;
import com.ixtevan.imsdk.bean.EntityTemplateCmd;
import com.ixtevan.imsdk.bean.GroupInfoChangeCmd;
import com.ixtevan.imsdk.bean.HandleCmd;
import com.ixtevan.imsdk.bean.HandleMsgChangeCmd;
import com.ixtevan.imsdk.bean.MemberChangeCmd;
import com.ixtevan.imsdk.bean.Packable;
import com.ixtevan.imsdk.bean.PinCmd;
import com.ixtevan.imsdk.bean.PlayCmd;
import com.ixtevan.imsdk.bean.ReadChatCmd;
import com.ixtevan.imsdk.bean.ReadCmd;
import com.ixtevan.imsdk.bean.ReceiveStatusChangedCmd;
import com.ixtevan.imsdk.bean.StarCmd;
import com.ixtevan.imsdk.bean.SubscribeChangeCmd;
import com.ixtevan.imsdk.bean.SubscribeChangeEventBean;
import com.ixtevan.imsdk.bean.UcreadStatCmd;
import com.ixtevan.imsdk.bean.UnReadThreadCmd;
import com.ixtevan.imsdk.bean.UpdateChatCmd;
import com.ixtevan.imsdk.bean.UpdateChatInfoCmd;
import com.ixtevan.imsdk.bean.UpdateUserInfoCmd;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.WithdrawCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.enumdef.SpecialAction;
import com.ixtevan.imsdk.enumdef.VideoAction;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.UIConfigs;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton whose only state is its RxBus registration; each handler works on the
 * command passed in and on static IMManager, IMToken and IMContext calls.
 */
public class IMActionService implements IIMService {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance, so other threads never see a half-built object.
     */
    private static volatile IMActionService mInstance;

    /**
     * Creating the instance is what registers it on RxBus, so registration happens once per
     * construction and not on every getInstance call.
     */
    private IMActionService() {
        this.create();
    }

    /**
     * Only forces creation, and with it the RxBus registration; calling it again has no further
     * effect.
     */
    public static void init() {
        getInstance();
    }

    /**
     * Unregisters from RxBus but leaves mInstance set, so later getInstance calls return this same
     * instance without registering it again.
     */
    public static void exit() {
        getInstance().destroy();
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps the common path lock-free, and
     * the second check inside the lock stops two threads from each building an instance.
     */
    public static IMActionService getInstance() {
        if (mInstance == null) {
            synchronized (IMActionService.class) {
                if (mInstance == null) {
                    mInstance = new IMActionService();
                }
            }
        }
        return mInstance;
    }

    /**在这里注册一些常驻监听*/
    @Override
    public void create() {
        RxBus.get().register(this);
    }

    /**在create的对应生命周期注销一些常驻监听*/
    @Override
    public void destroy() {
        RxBus.get().unregister(this);
    }

    /**显示视频通话  */
    private void showInCall(VideoPushCmd videoCmd) {
        // While a video screen is already in front, the incoming call is not posted, so a second
        // call screen never opens over it.
        if(AppUtils.isVideoForeground()){
            return;
        }
        Log.e("MainPresenter","IMActionService---showInCall");
        RxBus.get().post("START_VIDEO_IN_CALL", videoCmd);
    }

    /**
     * 处理视频消息
     */
    public void onVideoCmdReceive(VideoPushCmd videoCmd) {
        // The action string picks the event; the conversation type decides whether the one-to-one
        // or the group rules apply.
        String action = videoCmd.getAction();
        Log.e(">>>>>>>>", "onVideoCmdReceive:" + videoCmd.toString());
        // Stays empty when no branch below matches, for example an unlisted action or a
        // conversation type outside both groups. The broadcast at the end is still sent, with an
        // empty action.
        String ACTION_LOCAL_USER_VIDEO = "";
        // One-to-one rules apply to private chats and to every type whose value is at least the
        // assistant value, except bot_uniform.
        if (ChatType.privat.value() == videoCmd.getConversation_type()
                || videoCmd.getConversation_type() >= ChatType.assistant.value() && videoCmd.getConversation_type() != ChatType.bot_uniform.value()) {
            //单人视频
            if (VideoAction.invite.value().equals(action)) {
                // For one-to-one chats every invite reaches showInCall, which can still drop it if
                // video is in the foreground.
                showInCall(videoCmd);
            } else if (VideoAction.close.value().equals(action)
                    || VideoAction.timeout.value().equals(action)
                    || VideoAction.reject.value().equals(action)
                    || VideoAction.leave.value().equals(action)
                    ) {
                // Close, timeout, reject and leave all end a one-to-one call the same way, with a
                // single SIP_LEAVE event.
                RxBus.get().post("SIP_LEAVE", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "SIP_LEAVE";
            } else if (VideoAction.join.value().equals(action)) {
                RxBus.get().post("SIP_JOIN", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "SIP_JOIN";

            } else if(VideoAction.members_change.value().equals(action)) {
                RxBus.get().post("GROUP_VIDEO_MEMBER_CHANGE", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "GROUP_VIDEO_MEMBER_CHANGE";
            }

        } else if (ChatType.groupPrivate.value() == videoCmd.getConversation_type()
                || ChatType.groupPulic.value() == videoCmd.getConversation_type()
                || ChatType.groupTeamPersonal.value() == videoCmd.getConversation_type()
                || ChatType.groupTeamOrg.value() == videoCmd.getConversation_type()) {
            //群聊天视频
            String user_id = IMToken.init().getUUID();
            // In group chats only invites and timeouts are limited to the command's target user;
            // join, leave, close and member changes are posted for everyone.
            if (VideoAction.invite.value().equals(action)) {
                //是自己才显示来电
                if(videoCmd.getUser().equals(user_id)){
                    // A group invite rings only on the device of the user named in the command.
                    showInCall(videoCmd);
                }
            } else if (VideoAction.timeout.value().equals(action)) {
                //自己超时才处理
                if(videoCmd.getUser().equals(user_id)){
                    // Another member's timeout is ignored, so ACTION_LOCAL_USER_VIDEO stays empty
                    // for it.
                    RxBus.get().post("SIP_LEAVE", videoCmd);
                    ACTION_LOCAL_USER_VIDEO= "SIP_LEAVE";
                }
            } else if (VideoAction.join.value().equals(action)) {
                RxBus.get().post("GROUP_JOIN", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "GROUP_JOIN";
            } else if (VideoAction.leave.value().equals(action)) {
                RxBus.get().post("GROUP_LEAVE", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "GROUP_LEAVE";
            }else if (VideoAction.close.value().equals(action)) {
                RxBus.get().post("GROUP_CLOSE", videoCmd);
                ACTION_LOCAL_USER_VIDEO= "GROUP_CLOSE";
            } else if (VideoAction.members_change.value().equals(action)) {
                RxBus.get().post("GROUP_VIDEO_MEMBER_CHANGE", videoCmd);
                ACTION_LOCAL_USER_VIDEO = "GROUP_VIDEO_MEMBER_CHANGE";
            }
        }

        // Runs after any RxBus post above and sends the same command as the "inviterVideoCmd"
        // extra, so broadcast receivers get it as well.
        Intent intent=new Intent();
        intent.setAction(ACTION_LOCAL_USER_VIDEO);
        intent.putExtra("inviterVideoCmd",videoCmd);
        IMContext.instance().get().sendBroadcast(intent);
    }

    /**处理群聊修改归档状态*/
    public void onUpdateChatStatusCmdReceive(UpdateChatCmd updateChatCmd) {
        // Status 2 means archived, per the comments below; any other value gets the rearchived
        // prompt.
        int status = updateChatCmd.getConversation_status();
        String chatId = updateChatCmd.getConversation_id();
        //保存归档状态
        IMSPUtil.instance().saveConversationArchivedStatus(chatId, status);
        RxBus.get().post("UPDATE_CONVERSATION_STATUS", updateChatCmd);
        String creatorId = updateChatCmd.getCreator_id();
        // Null-safe on the UUID: with no logged-in id, isSelf is false and the prompt is always
        // saved.
        boolean isSelf = IMToken.init().getUUID() != null && IMToken.init().getUUID().equals(creatorId);
        //发送系统消息
        long systemMsgTime = updateChatCmd.getCreateat();
        String usergroup_id = updateChatCmd.getUsergroup_id();
        String creatorName = getSendName(updateChatCmd.getCreator_id(), updateChatCmd.getCreator_name());
        // Starts as the rearchive prompt and is replaced only when status is 2.
        String tips =  IMContext.instance().get().getString(R.string.rearchived_prompt, creatorName);
        if (status == 2) {
            //归档
            tips = IMContext.instance().get().getString(R.string.archived_prompt, creatorName);
        }

        // Only the current user's own archiving is silent; when they unarchive, or someone else
        // archives, a system message is still saved.
        if (isSelf && status == 2) {
            //自己归档不发提示消息
        } else {
            if (!TextUtils.isEmpty(tips))
                IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(tips,
                        chatId, usergroup_id, systemMsgTime, creatorId, 0));
        }
    }



    /**处理群聊修改名称、头像*/
    public void onUpdateChatInfoReceive(UpdateChatInfoCmd updateChatInfoCmd) {
        // The map's keys are conversation ids, and each value holds optional "name" and "avatar"
        // entries.
        LinkedTreeMap<String, Map<String, String>> maps = updateChatInfoCmd.getConversations().getMap();
        // A null map means there is nothing to update, so the method returns before touching
        // IMManager.
        if (maps == null)
            return;
        String usergroup_id = updateChatInfoCmd.getUsergroup_id();
        String chatId = "";
        String conversationName = "";
        String conversationLogo = "";
        // The values are overwritten on each pass. The update uses the last key iterated, together
        // with the most recently seen name and avatar; a key missing from an entry keeps whatever
        // an earlier entry set, or "".
        for (Object conversation : maps.keySet()) {
            chatId = conversation.toString();
            Map<String, String> map = maps.get(conversation);
            if (map.containsKey("name")) {
                conversationName = map.get("name");
            }
            if (map.containsKey("avatar")) {
                conversationLogo = map.get("avatar");
            }

        }
        // chatId is empty only when the map has no keys, and then no update is made.
        if (!TextUtils.isEmpty(chatId))
            IMManager.updateConversation(chatId, conversationName, conversationLogo, usergroup_id);
    }

    /**用户信息修改后,更新消息列表用户昵称、头像*/
    public void onUpdateUserInfo(UpdateUserInfoCmd updateUserInfoCmd) {
        // mail is true for every usergroup except the one fixed id. It decides whether the display
        // name below comes from name or from nickname.
        boolean mail = !"yunxun_999999999".equals(updateUserInfoCmd.getUsergroup_id());

        UpdateUserInfoCmd.UserBean user = updateUserInfoCmd.getUser();
        // Without a user bean nothing can be matched to messages, so the command is ignored.
        if (user == null)
            return;
        String userId = user.getUser_id();
        String userName = "";
        userName = mail ? user.getName() : user.getNickname();
        // Updates stored messages from this user with the new avatar, the chosen name and the
        // score address.
        IMManager.updateMsgByUserId(userId, user.getAvatar(), userName, user.getScore_adress() );
    }

    /**处理需要@的消息*/
    public int sendAtMessageCmd(Msg msg) {
        // Returns 0 for a null message and for any message without at-text; otherwise it returns
        // SocketClient.sendMsg's result.
        if (msg == null)
            return 0;
        String text = "";
        boolean containsAt = false;
        String includeAll = "";
        String[] userIDs = null;
        // Text messages are scanned in their text, and file messages in their description. Both
        // resolve the mentioned ids through the shared ChatInputView.atInfoMaps.
        if (MsgContentType.txt.value().equals(msg.getSubtype())) {
            //文本消息
            containsAt = TextSpan.isContainAt(msg.getData().getText());
            if(containsAt){
                // The push text is built only after an at-mention is found, so other subtypes and
                // messages without mentions leave text empty.
                text = IMBuilder.buildPushContent(msg,false);
                userIDs = TextSpan.getAtUser(msg.getData().getText(), ChatInputView.atInfoMaps);
            }
        }
        if (MsgContentType.files.value().equals(msg.getSubtype())) {
            //文件消息
            containsAt = TextSpan.isContainAt(msg.getData().getDesc());
            if(containsAt){
                text = IMBuilder.buildPushContent(msg,false);
                userIDs = TextSpan.getAtUser(msg.getData().getDesc(), ChatInputView.atInfoMaps);
            }
        }

        // Empty text means no at-mention was found, or the push content came back empty, and then
        // nothing is sent.
        if (TextUtils.isEmpty(text))
            return 0;

        //判断是否@所有人
        if (userIDs != null && userIDs.length > 0) {
            for (String id : userIDs) {
                if ("all".equals(id)) {
                    includeAll = id;
                    break;
                }
            }
        }

        // Special "at" command linking the conversation, the local message id and the server sid,
        // so the server can tie the mention to the sent message.
        AtCmd msgExtra = new AtCmd();
        msgExtra.setType(MsgType.special.value());
        msgExtra.setAction(SpecialAction.at.value());
        msgExtra.setConversation_id(msg.getConversation_id());
        msgExtra.setMsg_id(msg.getMsg_id());
        msgExtra.setMsg_sid(msg.getSid());
        // When "all" is present the id list is dropped, so the command carries no user_ids and the
        // push text alone covers everyone.
        if (TextUtils.equals("all", includeAll)) {
            userIDs = null;
        }
        msgExtra.setUser_ids(userIDs);
        msgExtra.setPush_content(text);
        //发送at消息
        return SocketClient.instance().sendMsg((new Packable(
                IMManager.getSequenceId(),IMOperation.sendMsg, msgExtra)));
    }

    /**处理AT消息*/
    public void onAtCmdReceive(AtCmd atCmd){
        // A null command is ignored instead of reaching the UUID comparison.
        if(atCmd==null)
            return;
        //at消息不处理自己发送
        AtCmd.FromBean from = atCmd.getFrom();
        // Mentions sent by the current user are skipped, so the sender's own conversation gets no
        // at marker.
        if(from !=null && IMToken.init().getUUID().equals(from.getUser_id())){
            return;
        }
        String conversation_id=atCmd.getConversation_id();

        // The conversation's at-state is updated from the full command, keyed by its conversation
        // id.
        IMManager.updateConversationAtInfo(conversation_id,atCmd);
    }

    /**处理一对多消息已读指令
     * @param msgId    标注已读的消息id
     * @param chatId   会话id
     * */
    public int sendReadMessageCmd(String msgId,String chatId) {
        // Special "read" command for one message, sent through the same sequence-id and Packable
        // path as the other outgoing commands.
        ReadCmd readCmd = new ReadCmd();
        readCmd.setType(MsgType.special.value());
        readCmd.setAction(SpecialAction.read.value());
        readCmd.setConversation_id(chatId);
        readCmd.setMsg_id(msgId);

        return SocketClient.instance().sendMsg((new Packable(
                IMManager.getSequenceId(),IMOperation.sendMsg, readCmd)));
    }

    /**
     * 处理会话已读指令
     * @param noRead 已读场景
     */
    public int sendReadConversationCmd(String chatId,int noRead) {
        // Uses the "resetunread" action; scene passes the caller's noRead value through unchanged.
        ReadChatCmd readCmd = new ReadChatCmd();
        readCmd.setType(MsgType.special.value());
        readCmd.setAction(SpecialAction.resetunread.value());
        readCmd.setConversation_id(chatId);
        readCmd.setScene(noRead);
        // Returns whatever SocketClient.sendMsg returns for the packed command.
        return SocketClient.instance().sendMsg((new Packable(
                IMManager.getSequenceId(),IMOperation.sendMsg, readCmd)));
    }

    /**
     * 处理会话已读指令
     */
    synchronized public void onReadCmdReceive(ReadCmd readCmd) {
        // The method is synchronized, so read commands arriving on several threads update
        // conversation read info one at a time on this instance.
        IMManager.updateConversationReadInfo(readCmd.getConversation_id(), readCmd);
    }

    /**
     * 处理撤回信息
     */
    public void onWithdrawCmdReceive(WithdrawCmd withdrawCmd) {
        // The withdraw command's msg_id is used as the sid when the local message is updated.
        String chatId = withdrawCmd.getConversation_id();
        String sid = withdrawCmd.getMsg_id();
        String threadId = withdrawCmd.getThread_id();
        Msg.ReplyInfo replyInfo = withdrawCmd.getReply_info();
        // Stores the withdrawal first, then posts a Message that carries only the ids and the
        // reply info.
        IMManager.updateWithdrawInfo(sid, chatId, threadId, replyInfo);
        Message msg = new Message();
        // The reply info is serialized to JSON because Message keeps it as a string; listeners use
        // the ids to patch quoted replies already on screen.
        msg.setReplyInfo(GsonUtils.toJson(replyInfo));
        msg.setMsgId(sid);
        msg.setThreadId(threadId);
        msg.setChatId(chatId);
        RxBus.get().post("UPDATE_REPLY_MSG_INFO", msg);
    }

    /**
     * 处理回复信息被删除
     */
    public void onDeleteCmdReceive(WithdrawCmd deleteCmd) {
        String chatId = deleteCmd.getConversation_id();
        String sid = deleteCmd.getMsg_id();

        // A Message holding only msg id and chat id is enough for both the delete call and the
        // DELETE_MESSAGE event.
        Message msg = new Message();
        msg.setMsgId(sid);
        msg.setChatId(chatId);
        IMManager.deleteMessage(msg, 1);//回复的信息已被删除

        RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(msg));
    }
    /**处理订阅号关闭、打开*/
    public void onSubscribeChangeCmdReceive(SubscribeChangeCmd cmd){
        String conversationId=cmd.getConversation_id();
        boolean subscibe=cmd.isSubscibe();
        // Only conversations already stored locally are updated; an unknown id is silently
        // ignored.
        Conversation conversation= IMManager.getConversationByChatId(conversationId);
        if(conversation!=null){
            // The subscription flag is kept as the string "1" or "0" and not as a boolean.
            conversation.setSubscibe(subscibe?"1":"0");
            IMManager.updateConversation(conversation);
            // The event is posted after the update, so listeners receive the changed conversation.
            RxBus.get().post("SERVICE_NOTIFY_SUBSCIBE_TAG",new SubscribeChangeEventBean(conversation));
        }

    }

    /**处理成员邀请、加入、移除、退出*/
    public void onMemberChange(MemberChangeCmd memberChange) {
        // Shared fields are read once and passed to each helper; an action that matches no branch
        // is ignored.
        String chatId = memberChange.getConversation_id();
        String action = memberChange.getAction();
        long systemMsgTime = memberChange.getCreateat();
        String creatorId = memberChange.getCreator_id();
        String usergroup_id = memberChange.getUsergroup_id();
        // Each action string has its own helper; leave and join share one, which tells them apart
        // by the action.
        if ("member_kick".equals(action)) {
            //踢人
            memberkick(memberChange, chatId, usergroup_id, systemMsgTime, creatorId );
        } else if ("member_invite".equals(action)) {
            //被邀请
            memberInvite(memberChange, chatId, usergroup_id, systemMsgTime, creatorId );
        } else if ("member_leave".equals(action) || "member_join".equals(action)) {
            //主动加入、退出
            memberJoinOrLeave(memberChange, action, chatId, usergroup_id, systemMsgTime, creatorId );
        } else if ("member_joins".equals(action)) {
            memberJoins(memberChange, chatId, usergroup_id, systemMsgTime, creatorId );
        } else if ("entity_member_changed".equals(action)) {
            memberChange(memberChange);
        } else if ("admin_changed".equals(action)) {
            adminChange(memberChange, action, chatId, usergroup_id, systemMsgTime, creatorId );
        } else if ("group_create".equals(action)) {
            //创建群聊
            onGroupCreate(memberChange);
        }
    }

    /**新群创建*/
    private void onGroupCreate(MemberChangeCmd group_create) {
        // The group creation prompt is always saved; with no from_user the creator name is empty.
        String conversationId = group_create.getConversation_id();
        long systemMsgTime = group_create.getCreateat();
        String creatorId = group_create.getCreator_id();
        String usergroup_id = group_create.getUsergroup_id();
        MemberChangeCmd.FromUserBean fromUserBean = group_create.getFrom_user();
        String sendName = "";
        if (fromUserBean != null) {
            //如果是自己显示“你”
            sendName = getSendName(fromUserBean.getUser_id(), fromUserBean.getName());
        }
        String groupCreateText=IMContext.instance().get().getString(R.string.group_create_prompt, sendName);
        IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(groupCreateText, conversationId, usergroup_id, systemMsgTime, creatorId, 0));
    }

    private void memberChange(MemberChangeCmd memberChange) {
        // An empty change field means nothing to show, so no event is posted.
        String change = memberChange.getChange();
        if(!TextUtils.isEmpty(change)){
            //岗位、部门等改变
            RxBus.get().post("UPDATE_MEMBER_CHANGE_STATUS", memberChange);
        }
    }
    /**管理员改变发生通知*/
    private void adminChange(MemberChangeCmd
                                     adminChange, String action, String chatId, String usergroup_id, long systemMsgTime, String creatorId ) {
        MemberChangeCmd.FromUserBean fromUserBean = adminChange.getFrom_user();
        boolean isSelf = IMToken.init().getUUID() != null && fromUserBean != null && (IMToken.init().getUUID().equals(fromUserBean.getUser_id()));
        String sendName = "";
        if (fromUserBean != null) {
            //操作者是否是自己,如果是自己显示“你”
            sendName = getSendName(fromUserBean.getUser_id(), fromUserBean.getName());
        }
        // Admin changes name one target user, unlike kick and invite, which carry lists.
        MemberChangeCmd.ToUsersBean toUsersBean = adminChange.getTo_user();
        StringBuilder stringBuaderName=new StringBuilder("");
        boolean isSelfAdmin = false;
        if (toUsersBean != null) {
            //被设置者是否是自己,如果是自己显示“你”
            isSelfAdmin = (!TextUtils.isEmpty(IMToken.init().getUUID()) && ((IMToken.init().getUUID()).equals(toUsersBean.getUser_id())));
            // Passing isLast as true leaves no trailing comma, since this is the only name
            // appended.
            getMemberNames(stringBuaderName,toUsersBean.getName(),toUsersBean.getUser_id(),true);
        }
        String adminChangeText = "";
        // If the command is neither an add nor a remove, the text stays empty and nothing is
        // saved.
        if (adminChange.isAddAdmin()) {
            // The format arguments are in a different order: the target comes first in the self
            // prompt, while the operator comes first in the general prompt.
            adminChangeText = isSelfAdmin ? IMContext.instance().get().getString(R.string.be_add_admin_prompt, stringBuaderName+"", sendName) : IMContext.instance().get().getString(R.string.add_admin_prompt, sendName, stringBuaderName+"");

        } else if (adminChange.isRemoveAdmin()) {
            adminChangeText = isSelfAdmin ? IMContext.instance().get().getString(R.string.be_remove_admin_prompt, stringBuaderName+"", sendName) : IMContext.instance().get().getString(R.string.remove_admin_prompt, sendName, stringBuaderName+"");

        }
        if(!TextUtils.isEmpty(adminChangeText))
            IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(adminChangeText, chatId, usergroup_id, systemMsgTime, creatorId, 0));
    }

    /**
     * Returns "你" when user_id equals the logged-in UUID; otherwise it returns TextSpan's at-text
     * built from the id and name. An empty UUID always takes the at-text path.
     */
    private String getSendName(String user_id, String name) {
        return (!TextUtils.isEmpty(IMToken.init().getUUID()) && ((IMToken.init().getUUID()).equals(user_id))) ? "你" : TextSpan.buildAtText(user_id,name);
    }

    /**
     * Appends one member to a comma-separated list, adding a comma unless isLast. For three users
     * where the current user is second, this appends the first user's at-text with a comma, then
     * "你,", then the third user's at-text with no comma.
     */
    public void getMemberNames(StringBuilder memberNames,String name,String userId,boolean isLast) {

        // For another user the comma goes into the name before buildAtText is called, so it
        // becomes part of the at-text argument.
        String tempName = isLast ? name : name + ",";
        String tempName2 = isLast ? "你" : "你" + ",";
        if (!TextUtils.isEmpty(IMToken.init().getUUID()) && ((IMToken.init().getUUID()).equals(userId))) {
            memberNames.append(tempName2);

        } else {

            memberNames.append(TextSpan.buildAtText(userId,tempName));
        }
    }
    /**
     * 拼接群聊邀请文本
     */

    private String getInviteText(int groupType,String memberNames,int memberCount,String sendName,boolean isSelf) {
        // Types 1, 2 and 3 use resource prompts. Up to 4 members get the plain list prompt, and
        // more get the "mult" prompt with the count; for example 6 team invitees give
        // team_invite_mult_prompt(names, 6).
        String  systemMsgText="";
        if (groupType ==  1) {//团队
            systemMsgText = memberCount <= 4 ? IMContext.instance().get().getString(R.string.team_invite_prompt, memberNames) : IMContext.instance().get().getString(R.string.team_invite_mult_prompt, memberNames, memberCount);
        } else if (groupType ==  2) {//部门
            systemMsgText = memberCount <= 4 ? IMContext.instance().get().getString(R.string.department_invite_prompt, memberNames) : IMContext.instance().get().getString(R.string.department_invite_mult_prompt, memberNames, memberCount);
        } else if (groupType ==  3) {//项目
            systemMsgText = memberCount <= 4 ? IMContext.instance().get().getString(R.string.project_invite_prompt, memberNames) : IMContext.instance().get().getString(R.string.project_invite_mult_prompt, memberNames, memberCount);
        } else {
            //普通群聊
            String leaveStr = isSelf ? "加入群聊，新成员入群可查看所有历史消息" : "加入群聊";
            // One invitee gives "邀请", and more give "邀请了".
            String inviteStr = memberCount == 1 ? "邀请" : "邀请了";
            // Callers with no inviter pass an empty sendName, so only the names and the join
            // phrase remain.
            if (TextUtils.isEmpty(sendName)) {
                //无邀请者
                systemMsgText = memberNames + leaveStr;
            } else {
                systemMsgText = sendName + inviteStr + memberNames + leaveStr;
            }
        }
        return systemMsgText;
    }

    /**
     * 退群提示语拼接
     */

    private String getLeaveText(int groupType,String name) {

        // Any type other than 1 or 2 keeps this hand-built text; types 1 and 2 both use the
        // team_leave_prompt resource.
        String systemMsgText = name + "已退出群聊";
        if (groupType ==  1) {//团队
            systemMsgText = IMContext.instance().get().getString(R.string.team_leave_prompt, name);
        } else if (groupType ==  2) {//部门
            systemMsgText = IMContext.instance().get().getString(R.string.team_leave_prompt, name);
        }
        return systemMsgText;
    }

    /**
     * Collects all kicked users' names. It then either handles the current user's removal or shows
     * the kick to admins only.
     */
    private void memberkick(MemberChangeCmd memberkick, String chatId, String usergroup_id, long systemMsgTime, String creatorId ) {
        MemberChangeCmd.FromUserBean fromUserBean = memberkick.getFrom_user();
        List<MemberChangeCmd.ToUsersBean> toUserBeanArray = memberkick.getTo_users();
        StringBuilder memberNames = new StringBuilder("");
        boolean isSelf = false;
        String operatorName = "";
        if (fromUserBean != null)
            operatorName = getSendName(fromUserBean.getUser_id(),fromUserBean.getName());
        if (toUserBeanArray != null && !toUserBeanArray.isEmpty()) {
            for (int i = 0; i < toUserBeanArray.size(); i++) {
                MemberChangeCmd.ToUsersBean tempbean = toUserBeanArray.get(i);
                // The last index is passed as isLast, so the list has no trailing comma.
                getMemberNames(memberNames,tempbean.getName(),tempbean.getUser_id(),i == toUserBeanArray.size() - 1);
                // Needs a non-empty UUID; one match among the targets is enough to treat the kick
                // as the current user's removal.
                if (!TextUtils.isEmpty(IMToken.init().getUUID()) && ((IMToken.init().getUUID()).equals(tempbean.getUser_id()))) {
                    //被踢者是否包括自己
                    isSelf = true;
                }
            }
        }
        // When the current user is removed, the local conversation is updated through memberChange
        // and the fixed removal prompt is saved instead of a name list.
        if (isSelf) {
            //被踢者包含自己
            IMManager.memberChange(chatId);
            IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(
                    IMContext.instance().get().getString(R.string.remove_self_prompt), chatId, usergroup_id, systemMsgTime, creatorId, 0));
        } else {
            String adminList = memberkick.getAdmin_list();
            // Admin membership is a substring test on the admin_list string. The message also
            // needs at least one collected name.
            if (!TextUtils.isEmpty(adminList)
                    && !TextUtils.isEmpty(IMToken.init().getUUID())
                    && adminList.contains(IMToken.init().getUUID())
                    && !TextUtils.isEmpty(memberNames.toString())) {
                //管理员显示
                StringBuilder builder = new StringBuilder();
                // Project groups reuse the team leave prompt with the kicked names; other groups
                // name the operator and the kicked users.
                if (memberkick.isProjectGroup()) {
                    String leaveStr = IMContext.instance().get().getString(R.string.team_leave_prompt, memberNames.toString());
                    builder.append(leaveStr);
                } else {
                    builder.append(operatorName + "将" + memberNames.toString() + "移出群聊");
                }

                IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(builder.toString(), chatId, usergroup_id, systemMsgTime, creatorId, 0));
            }
        }
    }

    private void memberInvite(MemberChangeCmd invite, String chatId, String usergroup_id, long systemMsgTime, String creatorId) {
        MemberChangeCmd.FromUserBean fromUserBean = invite.getFrom_user();
        //邀请者是否是自己,后续需要新成员入群可查看全部消息
        final boolean isAllMemberInvited = IMToken.init().getUUID() != null && fromUserBean != null && (IMToken.init().getUUID().equals(fromUserBean.getUser_id()));
        String inviteName = "";
        if (fromUserBean != null)
            inviteName = getSendName(fromUserBean.getUser_id(),fromUserBean.getName());
        List<MemberChangeCmd.ToUsersBean> toUserBeanArray = invite.getTo_users();
        String text = "";
        StringBuilder memberNames = new StringBuilder("");
        int memberCount = 0;
        boolean isSelf = false;
        if (toUserBeanArray != null && !toUserBeanArray.isEmpty()) {
            // memberCount counts every invitee, even when fewer names are listed, so the prompt's
            // count stays correct.
            memberCount = toUserBeanArray.size();
            // Team-type groups, meaning groupType above 0, list at most four names, at indices 0
            // to 3, and index 3 counts as last so it gets no trailing comma.
            final boolean isTeamEntity = invite.getGroupType() > 0;
            for (int i = 0; i < toUserBeanArray.size(); i++) {
                MemberChangeCmd.ToUsersBean tempbean = toUserBeanArray.get(i);
                if (!TextUtils.isEmpty(IMToken.init().getUUID()) && ((IMToken.init()
                        .getUUID()).equals(tempbean.getUser_id()))) {
                    //被邀请者是否包括自己
                    isSelf = true;
                }
                // For example, 6 team invitees list the first four names, and memberCount 6
                // selects the mult prompt with the count 6.
                if (!isTeamEntity || i <= 3) {
                    final boolean isLast = (isTeamEntity && i == 3) || i == toUserBeanArray.size() - 1;
                    getMemberNames(memberNames,tempbean.getName(),tempbean.getUser_id(),isLast);
                }
            }
        }
        // With no names collected, which happens with an empty or missing to_users, no system
        // message is saved.
        if (!TextUtils.isEmpty(memberNames.toString())) {
            //团队群或非自己邀请时显示历史消息
            final boolean showHistory = !isAllMemberInvited || (invite.getGroupType() > 0);
            text = getInviteText(invite.getGroupType(),memberNames.toString(),memberCount,inviteName,isAllMemberInvited);
            IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(text,
                    chatId, usergroup_id, systemMsgTime, creatorId, isSelf ? 1 : 0, UIConfigs.MSG_INVITE_TYPE, showHistory, invite.getInvite_key()));
        }
    }

    private void memberJoinOrLeave(MemberChangeCmd memberJoinOrLeave, String action, String chatId, String usergroup_id, long systemMsgTime, String creatorId ) {
        MemberChangeCmd.FromUserBean fromUserBean = memberJoinOrLeave.getFrom_user();
        String text = "";
        String sendName = "";
        if (fromUserBean != null) {
            sendName = getSendName(fromUserBean.getUser_id(),fromUserBean.getName());
        }
        //是否是自己退出或加入
        boolean isLeaveOrJoinSelf = IMToken.init().getUUID() != null && fromUserBean != null && (IMToken.init().getUUID()).equals(fromUserBean.getUser_id());
        // Joins and leaves produce system messages only when Workspace.check accepts the
        // usergroup; otherwise the only possible effect is the LEAVE_COMPANY_SELF event.
        if (Workspace.check(usergroup_id)) {
            //只有自己操作时，刷新邮件类型 邮件列表
            if (isLeaveOrJoinSelf) {
                // Posted for both joins and leaves whenever the current user performed them.
                RxBus.get().post("MEMBER_CHANGE_SELF", "");
            }
            if ("member_leave".equals(action)) {//主动离开
                if (isLeaveOrJoinSelf) {
                    //自己离开的需要更新ui
                    IMManager.memberChange(chatId);
                } else {
                    // Another member leaving is shown only to users whose UUID appears in
                    // admin_list.
                    text = getLeaveText(memberJoinOrLeave.getGroupType(),sendName);

                    String adminList = memberJoinOrLeave.getAdmin_list();
                    if (!TextUtils.isEmpty(adminList)
                            && !TextUtils.isEmpty(IMToken.init().getUUID())
                            && adminList.contains(IMToken.init().getUUID())) {
                        //管理员显示
                        IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(text, chatId, usergroup_id, systemMsgTime, creatorId, isLeaveOrJoinSelf ? 1 : 0));
                    }
                }
            } else {//主动加入
                // A voluntary join reuses the invite text with a count of 1 and no inviter; in an
                // ordinary group this gives the name followed by "加入群聊".
                text = getInviteText(memberJoinOrLeave.getGroupType(),sendName,1,"",false);//同邀请入群提示文本
                IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(text, chatId, usergroup_id, systemMsgTime, creatorId, isLeaveOrJoinSelf ? 1 : 0));
            }
        } else {
            //自己离开团队
            if (isLeaveOrJoinSelf  && (memberJoinOrLeave.getConversation_type() == ChatType.groupTeamOrg.value())) {
                RxBus.get().post("LEAVE_COMPANY_SELF", memberJoinOrLeave);
            }
        }
    }

    /**
     * The joined users come from from_user's users list, so a missing from_user means nothing is
     * done.
     */
    private void memberJoins(MemberChangeCmd required_join, String chatId, String usergroup_id, long systemMsgTime, String creatorId) {
        MemberChangeCmd.FromUserBean fromUserBean = required_join.getFrom_user();
        if (fromUserBean != null) {
            List<MemberChangeCmd.FromUserBean> toUserBeanArray = fromUserBean.getUsers();

            String text = "";
            boolean isSelf = false;
            int memberCount = 0;
            StringBuilder memberStrBuilder = new StringBuilder();
            if (toUserBeanArray != null && !toUserBeanArray.isEmpty()) {
                memberCount = toUserBeanArray.size();
                // Uses the same four-name cap for team groups as memberInvite, while memberCount
                // keeps the full size.
                final boolean isTeamEntity = required_join.getGroupType() > 0;
                for (int i = 0; i < toUserBeanArray.size(); i++) {
                    final MemberChangeCmd.FromUserBean temp = toUserBeanArray.get(i);
                    if (!TextUtils.isEmpty(IMToken.init().getUUID()) && (IMToken.init().getUUID())
                            .equals(temp.getUser_id())) {
                        isSelf = true;
                    }
                    if(!isTeamEntity || i <= 3) {
                        boolean isLast = (isTeamEntity && i == 3) || i == toUserBeanArray.size() - 1;
                        getMemberNames(memberStrBuilder,temp.getName(),temp.getUser_id(),isLast);
                    }
                }
            }
            if (!TextUtils.isEmpty(memberStrBuilder.toString())) {
                // Uses the invite wording with no inviter. The 1/0 flag marks whether the current
                // user is among the joiners.
                text = getInviteText(required_join.getGroupType(),memberStrBuilder.toString(),memberCount,"",false);//同邀请入群提示文本
                IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(text, chatId, usergroup_id, systemMsgTime, creatorId, isSelf ? 1 : 0));
            }
        }
    }

    /**处理收藏指令*/
    public void onStarCmdReceive(StarCmd starCmd){
        String creatorId = starCmd.getCreator_id();
        // Only star commands created by the current user are applied; others return at once.
        boolean isSelf = (IMToken.init().getUUID()).equals(creatorId);
        if (!isSelf)
            return;
        // A missing or empty map returns before the lookup, so key is never looked up in an empty
        // map.
        if(starCmd.getStar_msgs()==null || starCmd.getStar_msgs().isEmpty())
            return;
        HashMap<String ,Boolean> map=starCmd.getStar_msgs();
        String key="";
        // Only the last key reached in the map's iteration is applied, as one message id with its
        // starred flag.
        for(Object id:map.keySet()){
            key =id.toString();
        }
        boolean star = map.get(key);
        // The boolean is stored as 1 for starred and 0 for unstarred.
        IMManager.updateCollectStatus(key,star?1:0);
    }


    /**处理会话已读回执*/
    public void onReadChatReceive(ReadChatCmd readChatCmd){
        String conversation_id = readChatCmd.getConversation_id();
        // Without a conversation id there is nothing to reset.
        if(TextUtils.isEmpty(conversation_id))
            return;
        IMManager.resetConversationUnRead(conversation_id);
    }

    public void onReadMsgReceive(ReadChatCmd readChatCmd){
        // The message's read state is set to 1 using the msg_id from the chat read command.
        IMManager.upateMessageRead(readChatCmd.getMsg_id(),1);
    }
    /**处理跳转未确定线程消息*/
    public void onUnReadThreadReceive(UnReadThreadCmd cmd){
        if(cmd!=null){
            // Passes the command to the UI unchanged when it is not null.
            RxBus.get().post("UN_READ_THREAD_INFO",cmd);
        }
    }

    /**处理申请官方联系人*/
    public  void onApplyContactReceive(ApplyContactCmd cmd){
        if(cmd!=null){
            // Copies the extra's status onto the stored message with the command's msg id; a null
            // command is ignored.
            IMManager.updateApplyContactExtraStatusByMsgId(cmd.getMsg_id(),cmd.getExtra().getStatus());
        }
    }

    /**
     * 发送语音播放指令
     * @param msgIds  已播放过的消息id
     */
    public int sendVoicePlayCmd( String msgIds){
        // Special "play" command; msgIds is sent as one string, in whatever format the caller
        // supplies.
        PlayCmd playCmd = new PlayCmd();
        playCmd.setType(MsgType.special.value());
        playCmd.setAction(SpecialAction.play.value());
        playCmd.setMsg_ids(msgIds);
        return SocketClient.instance().sendMsg((new Packable(
                IMManager.getSequenceId(),IMOperation.sendMsg, playCmd)));
    }

    /**
     * 处理接收到的语音播放指令
     */
    public void onVoicePlayCmdReceive(PlayCmd cmd){
        String msg_ids = cmd.getMsg_ids();
        // An empty id string means nothing was played, so no event or local update happens.
        if(TextUtils.isEmpty(msg_ids)){
            return;
        }
        // The UI event goes out before the stored messages are marked as played.
        RxBus.get().post("UPDATE_REPLY_VOICE_PLAY",msg_ids);//播放联动
        IMManager.playVoiceMsg(msg_ids,false);
    }

    /**
     * 会话删除指令
     */
    public void onHideCmdReceive(BaseCmd cmd){
        String chatId = cmd.getConversation_id();
        // Without a conversation id nothing is deleted.
        if(TextUtils.isEmpty(chatId)){
            return;
        }
        // The conversation is removed locally when the server reports it hidden.
        IMManager.deleteConversation(chatId);
    }

    /**
     * 附加消息更新指令
     */
    public void onUpdateExtraCmdReceive(BaseCmd cmd){
        // Only the file_name part of the extra is handled; any other extra content is ignored.
        if(cmd.getExtra()==null){
            return;
        }
        if(cmd.getExtra().getFile_name() != null){
            HashMap<String,String> fileName = cmd.getExtra().getFile_name();
            // The rename map is passed to IMManager together with the command's msg id.
            IMManager.fileRename(cmd.getMsg_id(),fileName);
        }
    }

    /**
     * 处理消息
     */
    public void onHandleCmdReceive(HandleCmd cmd) {
        // Passes the message ids and handling status straight to IMManager.
        IMManager.dealMsg(cmd.getMsg_ids(), cmd.getStatus());
    }

    /**
     * 置顶消息
     */
    public void onPinCmdReceive(PinCmd cmd) {
        // Passes the pinned message id and the pinning user's name and id to IMManager.
        IMManager.pinMsg(cmd.getMsg_id(), cmd.getPin_user_name(), cmd.getPin_user_id());
    }

    /**
     * at 未确认消息变更
     */
    public void onAtUnComfirmedCmdReceive(AtUnConfirmed cmd) {
        // Forwarded to the UI only; nothing is stored here.
        RxBus.get().post("UPDATE_AT_TIP_INFO", cmd);
    }

    /**
     * 稍后处理消息变更
     */
    public void onHandleChangeCmdReceive(HandleMsgChangeCmd cmd) {
        // Forwarded to the UI only, like the at-unconfirmed change above.
        RxBus.get().post("UPDATE_DEAL_LATER_TIP_INFO", cmd);
    }

    public void onEntityAuth(EntityAuthCmd cmd) {
        // The entity id is posted as a usergroup id, and only when it is non-empty.
        String usergroup_id = cmd.getEntity_id();
        if (!TextUtils.isEmpty(usergroup_id))
            RxBus.get().post("ENTITY_AUTH", usergroup_id);
    }

    /**
     * crm 数据接收
     */
    public void onCrmCmdReceive(CrmCmd cmd){
        // The event is posted only when crm data is present.
        if(cmd.getCrm_data()!=null)
            RxBus.get().post("CRM_TAG",cmd);
    }

    /**接收状态 变更*/
    public void onReceiveStatusChangedCmdReceive(ReceiveStatusChangedCmd cmd){
        //更新数据库
        IMManager.muteConversation(cmd.getConversation_id(),cmd.getReceive_status()==0? ChatReceiveStatus.notify: ChatReceiveStatus.quiet);
        //更新ui
        RxBus.get().post("RECEIVE_STATUS_CHANGED_TAG",cmd);
    }

    /**
     * Handles only the first flag set, checked in the order avatar, name, topic, purpose. A
     * command with no change bean, or with none of these flags, saves nothing.
     */
    public void onGroupInfoChangeCmdReceive(GroupInfoChangeCmd cmd){
        if(cmd.getChange()!=null) {
            String chatId = cmd.getConversation_id();
            long systemMsgTime = cmd.getCreateat();
            String creatorId = cmd.getCreator_id();
            String usergroup_id = cmd.getUsergroup_id();


            String tips = "";
            GroupInfoChangeCmd.ChangeBean change = cmd.getChange();
            String creatorName = getSendName(cmd.getCreator_id(), cmd.getCreator_name());
            // Null or empty old and new values become "", so the format arguments are never null.
            String newStr = TextUtils.isEmpty(change.getNewX()) ? "" : change.getNewX();
            String old = TextUtils.isEmpty(change.getOld()) ? "" : change.getOld();
            if (change.isUpdateAvatar()) {
                tips = IMContext.instance().get().getString(R.string.group_update_avatar_prompt, creatorName);
            } else if (change.isUpdateName()) {
                tips = IMContext.instance().get().getString(R.string.group_update_name_prompt, creatorName, old, newStr);
            } else if (change.isUpdateTopic()) {
                // An empty new topic means the topic was cleared, which selects the clear prompt;
                // the same rule applies to purpose below.
                if (TextUtils.isEmpty(newStr)) {
                    tips = IMContext.instance().get().getString(R.string.group_clear_topic_prompt, creatorName);
                } else
                    tips = IMContext.instance().get().getString(R.string.group_update_topic_prompt, creatorName, newStr);
            } else if (change.isUpdatePurpose()) {
                if (TextUtils.isEmpty(newStr)) {
                    tips = IMContext.instance().get().getString(R.string.group_clear_purpose_prompt, creatorName);
                } else
                    tips = IMContext.instance().get().getString(R.string.group_update_purpose_prompt, creatorName, newStr);
            }

            if (!TextUtils.isEmpty(tips))
                IMManager.saveSystemMessage(IMBuilder.buildSystemMsg(tips, chatId, usergroup_id, systemMsgTime, creatorId, 0));
        }
    }

    public void onEntityTemplateChange(EntityTemplateCmd cmd){
        // Forwarded to the UI unchanged.
        RxBus.get().post("ENTITY_TEMPLATE_CHANGE",cmd);
    }

    public void onUcreadStatCmd(UcreadStatCmd cmd){
        // Unread-count changes for the one fixed usergroup id are dropped; all others go to the
        // list.
        if(cmd.getUsergroup_id().equals("yunxun_999999999"))
            return;
        //未读数改变，通知列表更新未读数
        RxBus.get().post("USERGROUP_UNREADNUM_CHANGE",cmd);
    }

    /***
     * 邮箱已关闭
     */
    public void onMailCloseCmd(BaseCmd baseCmd){
        // A null command posts nothing; otherwise the usergroup id is posted even when it is
        // empty.
        if(baseCmd !=null){
            String usergroupId = baseCmd.getUsergroup_id();
            RxBus.get().post("EXMAIL_CLOSE",usergroupId);
        }
    }
}

/*
 * Routes each frame read from the IM socket to the code that handles it, keyed by its integer
 * operation code. dispatch is one ordered if/else chain. Auth, heartbeat and kick replies go to
 * IMAuthService, and message and chat operations go to IMMessageService. Command pushes are read
 * as a JSON map, filtered by workspace, acknowledged when asked, then matched on their type and
 * action to a typed command bean that goes to IMActionService or is posted on RxBus. dispatchError
 * covers a packet that failed to go out, and reports only a failed sendMsg back to
 * IMMessageService.
 */
package com.ixtevan.imsdk.network;

import com.google.gson.internal.LinkedTreeMap;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.bean.ApplyContactCmd;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.AtUnConfirmed;
import com.ixtevan.imsdk.bean.BaseCmd;
import com.ixtevan.imsdk.bean.CrmCmd;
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
import com.ixtevan.imsdk.bean.UcreadStatCmd;
import com.ixtevan.imsdk.bean.UnReadThreadCmd;
import com.ixtevan.imsdk.bean.UpdateChatCmd;
import com.ixtevan.imsdk.bean.UpdateChatInfoCmd;
import com.ixtevan.imsdk.bean.UpdateUserInfoCmd;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.WithdrawCmd;
import com.ixtevan.imsdk.bean.WorkspaceOnOffCmd;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.enumdef.SpecialAction;
import com.ixtevan.imsdk.manager.IMActionService;
import com.ixtevan.imsdk.manager.IMAuthService;
import com.ixtevan.imsdk.manager.IMMessageService;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.HashMap;

/**
 * Has no fields. Both entry points are static and keep no state between frames, so every effect
 * lives in the singletons and stores they call.
 */
public class SocketBus {


    /**
     * The first IMOperation value that equals receiveOp wins, so the order of branches matters
     * only if two operations shared a value. An op that matches nothing is logged and then
     * dropped. sequenceId is passed through unchanged to the handlers that take it.
     */
    public static void dispatch(int receiveOp, int sequenceId, String receiveBody) {
        // Logs every frame with its raw body before any branching, so frames that no branch
        // accepts still appear under the "socket" tag.
        Logger.t("socket").d("接收的Socket原始信息：\n" +
                "receiveOp:" + receiveOp + "\n" +
                "receiveBody:" + receiveBody);
        //鉴权消息回复
        if (receiveOp == IMOperation.authReply.value()) {
            IMAuthService.getInstance().onAuthMsgReceive(sequenceId);
        }
        //心跳消息回复
        else if (receiveOp == IMOperation.heartbeatReply.value()) {
            IMAuthService.getInstance().onHeartbeatMsgReceive(sequenceId);
        }
        //被踢出消息
        else if (receiveOp == IMOperation.kickedout.value()) {
            IMAuthService.getInstance().onKickedoutReceive(sequenceId, receiveBody);
        }
        //发送消息
        else if (receiveOp == IMOperation.sendMsg.value()) {
            // The same handler serves both send operations. false marks a sendMsg frame that
            // arrived from the server, and true in the next branch marks the reply to a send.
            IMMessageService.getInstance().onSendMsgReceive(sequenceId, receiveBody, false);
        }
        //发送消息回复
        else if (receiveOp == IMOperation.sendMsgReply.value()) {
            IMMessageService.getInstance().onSendMsgReceive(sequenceId, receiveBody, true);
        }
        //推送消息
        else if (receiveOp == IMOperation.pushMsg.value()) {
            IMMessageService.getInstance().onPushMsgReceive(sequenceId, receiveBody);
        }
        //同步会话回复
        else if (receiveOp == IMOperation.syncChatReply.value()) {
            IMMessageService.getInstance().onSyncChatReplyReceive(sequenceId, receiveBody);
        }
        //推送会话
        else if (receiveOp == IMOperation.pushChat.value()) {
            IMMessageService.getInstance().onPushChatReceive(sequenceId, receiveBody);
        }
        //消息推送完毕
        else if (receiveOp == IMOperation.pushChatFinish.value()) {
            IMMessageService.getInstance().onPushChatFinishReceive(sequenceId, receiveBody);
        }

        //推送指令
        else if (receiveOp == IMOperation.pushCmd.value() || receiveOp == IMOperation.pushHintCmd.value()) {
            // The body is parsed twice. This untyped map is read only for the routing keys, and
            // each branch later parses the same string again into its own bean. Gson turns nested
            // JSON objects in a raw map into LinkedTreeMap, which the conversations cast relies
            // on.
            HashMap map = GsonUtils.fromJson(receiveBody, HashMap.class);
            // A body that gives no map is dropped here, before any acknowledgement is sent.
            if (map == null) {
                return;
            }
            // An absent type or action stays an empty string, not null, and is then compared as an
            // ordinary value by the branches below.
            String type = "";
            if (map.containsKey("type")) {
                type = map.get("type").toString();
            }
            String action = "";
            if (map.containsKey("action")) {
                action = map.get("action").toString();
            }
            if (map.containsKey("usergroup_id")) {
                String usergroup_id = map.get("usergroup_id").toString();
                // A command tagged with a usergroup_id that fails Workspace.check is dropped
                // unacknowledged. Three kinds pass anyway: type video_conference, and the actions
                // ucreadstat and member_leave. For example, a withdraw for another workspace
                // returns here, while a member_leave for that workspace goes on. Frames with no
                // usergroup_id are never filtered.
                if (!Workspace.check(usergroup_id)
                        && !MsgType.video_conference.value().equals(type) && !SpecialAction.ucreadstat.value().equals(action) && !SpecialAction.member_leave.value().equals(action)) { //不是当前工作组的指令
                    return;
                }
            }
            // The ack is sent before the typed parse and before any handler runs. So a command
            // whose bean later parses to null has still been acknowledged, and the handler's
            // outcome never affects it.
            if (map.containsKey("event_id") && receiveOp == IMOperation.pushCmd.value()) {//指令需要进行应答
                String cmdId = map.get("event_id").toString();
                IMMessageService.getInstance().sendAckReq(cmdId);
            }
            // Captured only for the updateconversation branch. That branch attaches this raw map
            // to its parsed bean, and every other branch ignores it.
            LinkedTreeMap conversations = null;
            if (map.containsKey("conversations")) {
                conversations = (LinkedTreeMap) map.get("conversations");
            }
            // video_conference is matched on type alone and checked first, so any action under
            // that type lands here. member_management below also ignores action, and a type/action
            // pair that no branch names falls off the end silently.
            if (MsgType.video_conference.value().equals(type)) {
                VideoPushCmd cmd = GsonUtils.fromJson(receiveBody, VideoPushCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onVideoCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.update_conversation_status.value().equals(action)) {
                UpdateChatCmd cmd = GsonUtils.fromJson(receiveBody, UpdateChatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onUpdateChatStatusCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.at.value().equals(action)) {
                AtCmd cmd = GsonUtils.fromJson(receiveBody, AtCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onAtCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) && SpecialAction.withdraw.value().equals(action)) {
                WithdrawCmd cmd = GsonUtils.fromJson(receiveBody, WithdrawCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onWithdrawCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.updateconversation.value().equals(action)) {
                UpdateChatInfoCmd cmd = GsonUtils.fromJson(receiveBody, UpdateChatInfoCmd.class);
                if (cmd == null) {
                    return;
                }
                // Gives the parsed bean's conversations object the untyped map captured above,
                // before it reaches the handler.
                cmd.getConversations().setMap(conversations);
                IMActionService.getInstance().onUpdateChatInfoReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.updateuser.value().equals(action)) {
                UpdateUserInfoCmd cmd = GsonUtils.fromJson(receiveBody, UpdateUserInfoCmd.class);
                // A user update is dropped both when the body does not parse and when it carries
                // no user object.
                if (cmd == null || cmd.getUser() == null) {
                    return;
                }
                IMActionService.getInstance().onUpdateUserInfo(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.readstat.value().equals(action)) {
                ReadCmd cmd = GsonUtils.fromJson(receiveBody, ReadCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReadCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.remind.value().equals(action)) {
                // The remind action reads nothing from the body. It bumps the stored unread count
                // by one, for example from 4 to 5, then posts an empty payload under
                // "UPDATE_CHUO_UNREAD_NUM" so that subscribers reread the count from IMSPUtil.
                int unread = IMSPUtil.instance().getUnreadNum() + 1;
                IMSPUtil.instance().saveUnreadNum(unread);
                RxBus.get().post("UPDATE_CHUO_UNREAD_NUM", "");
            } else if (MsgType.special.value().equals(type) && SpecialAction.remind_confirmed.value().equals(action)) {
                //@通知确认数更新，此处不处理
            } else if (MsgType.member_management.value().equals(type)) {
                // Every member_management command comes here whatever its action, and that
                // includes member_leave frames let through by the workspace filter above.
                MemberChangeCmd cmd = GsonUtils.fromJson(receiveBody, MemberChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onMemberChange(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.workspace_onoff.value().equals(action)) {
                WorkspaceOnOffCmd cmd = GsonUtils.fromJson(receiveBody, WorkspaceOnOffCmd.class);
                if (cmd == null) {
                    return;
                }
                // Goes to RxBus subscribers under the "WORKSPACE_ONOFF" tag rather than to
                // IMActionService, with the parsed bean as the payload.
                RxBus.get().post("WORKSPACE_ONOFF", cmd);
            } else if (MsgType.message_management.value().equals(type) && SpecialAction.star.value().equals(action)) {
                StarCmd cmd = GsonUtils.fromJson(receiveBody, StarCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onStarCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.resetunread.value().equals(action)) {
                // resetunread and read, in the next branch, parse the same ReadChatCmd shape. They
                // differ only in the handler they call.
                ReadChatCmd cmd = GsonUtils.fromJson(receiveBody, ReadChatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReadChatReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.read.value().equals(action)) {//更新消息已读状态
                ReadChatCmd cmd = GsonUtils.fromJson(receiveBody, ReadChatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReadMsgReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.utreadstat.value().equals(action)) {
                UnReadThreadCmd cmd = GsonUtils.fromJson(receiveBody, UnReadThreadCmd.class);
                IMActionService.getInstance().onUnReadThreadReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) && SpecialAction.delete.value().equals(action)) {
                // A delete reuses the WithdrawCmd bean, because the two commands share a body
                // shape. It goes to its own handler, onDeleteCmdReceive.
                WithdrawCmd cmd = GsonUtils.fromJson(receiveBody, WithdrawCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onDeleteCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type) && SpecialAction.subscibe_change.value().equals(action)) {
                SubscribeChangeCmd cmd = GsonUtils.fromJson(receiveBody, SubscribeChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onSubscribeChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.apply_contact_finished.value().equals(action)) {
                ApplyContactCmd cmd = GsonUtils.fromJson(receiveBody, ApplyContactCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onApplyContactReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.play.value().equals(action)) {//声音已读
                PlayCmd cmd = GsonUtils.fromJson(receiveBody, PlayCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onVoicePlayCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) && SpecialAction.hide_conversation.value().equals(action)) {
                // hide_conversation here and update_extra below parse only the BaseCmd fields.
                // Their handlers therefore get no action-specific data from a subclass bean.
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHideCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type)
                    && SpecialAction.update_extra.value().equals(action)) {
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onUpdateExtraCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type)
                    && SpecialAction.handle.value().equals(action)) {
                HandleCmd cmd = GsonUtils.fromJson(receiveBody, HandleCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHandleCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type)
                    && SpecialAction.pin.value().equals(action)) {
                PinCmd cmd = GsonUtils.fromJson(receiveBody, PinCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onPinCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.unconfirmed_at_changed.value().equals(action)) {//@未读数改变
                // The unconfirmed count for @ mentions arrives here. The earlier remind_confirmed
                // branch receives its own frames and does nothing with them.
                AtUnConfirmed cmd = GsonUtils.fromJson(receiveBody, AtUnConfirmed.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onAtUnComfirmedCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.handle_msgs_changed.value().equals(action)) {
                HandleMsgChangeCmd cmd = GsonUtils.fromJson(receiveBody, HandleMsgChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHandleChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.entity_verify.value().equals(action)) {
                EntityAuthCmd cmd = GsonUtils.fromJson(receiveBody, EntityAuthCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onEntityAuth(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.crm_custom_notify.value().equals(action)) {
                CrmCmd cmd = GsonUtils.fromJson(receiveBody, CrmCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onCrmCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type)
                    && SpecialAction.receive_status_changed.value().equals(action)) {
                // receive_status_changed and info_changed, in the next branch, both sit under the
                // conversation type. They are told apart only by action.
                ReceiveStatusChangedCmd cmd = GsonUtils.fromJson(receiveBody, ReceiveStatusChangedCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReceiveStatusChangedCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type)
                    && SpecialAction.info_changed.value().equals(action)) {
                GroupInfoChangeCmd cmd = GsonUtils.fromJson(receiveBody, GroupInfoChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onGroupInfoChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.entity_template.value().equals(action)) {
                EntityTemplateCmd cmd = GsonUtils.fromJson(receiveBody, EntityTemplateCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onEntityTemplateChange(cmd);
                //实体客户未读状态
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.ucreadstat.value().equals(action)) {
                // A ucreadstat frame can reach this branch from any workspace, because the
                // usergroup filter above exempts that action.
                UcreadStatCmd cmd = GsonUtils.fromJson(receiveBody, UcreadStatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onUcreadStatCmd(cmd);
                //邮箱关闭指令
            } else if (MsgType.special.value().equals(type)
                    && SpecialAction.mailbox_close.value().equals(action)) {
                // The mailbox_close action needs only the base fields, so the body is parsed as a
                // BaseCmd.
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                IMActionService.getInstance().onMailCloseCmd(cmd);

            }
        }
    }

    /**
     * Handles a packet that failed to go out. The operation and sequence id are read from the
     * Packable itself, not from a server reply.
     */
    public static void dispatchError(Packable packable) {
        IMOperation operation = packable.getOperation();
        int sequenceId = packable.getSequenceId();
        // Only a failed sendMsg whose body is a Msg is reported, together with its sequence id, so
        // the message service can mark that exact message. Failures of any other operation are
        // ignored here.
        if (operation == IMOperation.sendMsg) {
            if (packable.getSendBody() != null
                    && packable.getSendBody() instanceof Msg) {
                Msg msg = (Msg) packable.getSendBody();
                IMMessageService.getInstance().onSendMsgErrorReceive(sequenceId, msg);
            }
        }

    }

}

/*
 * Carries out the actions offered by the chat screen's bubble menu against the ChatActivity. These
 * cover deleting, copying, withdrawing, poking, calling, collecting, sharing, replying, pinning,
 * deferring and saving messages to the cloud disk, plus switching the voice output. The bubble
 * dialog is created lazily and reused, and this controller is set as its listener on each show.
 * The constructor registers on RxBus so that DELETE_MESSAGE events can remove messages from the
 * adapter, and onDestroy unregisters it. Most actions hand off to IMManager, IMHttpClient,
 * IMApiBase or IMRouter. Private calls pass a runtime permission check and a server request for a
 * room before the meeting starts.
 */
package com.ixtevan.im.activity.controller.chat;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.NewPokeActivity;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imsdk.bean.DeleteMsgEventBean;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.messages.view.BubbleDialog;
import com.ixtevan.imui.utils.ClipboardUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 底部菜单的 处理
 */
public class BottomMenuController extends BaseChatController implements BubbleDialog.OnBubblePopListener<Message> {

    /**
     * Created on first show and shared by the general menu and the per-message menus, so each show
     * resets the fields that differ between them.
     */
    private BubbleDialog mBubbleDialog;

    public BottomMenuController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    /**
     * 底部的 气泡的弹窗。
     */
    public void showPhoneDialog() {
        //底部菜单框
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        // The menu is shown with no message set, which clears any message left over from an
        // earlier showBubbleDialog.
        mBubbleDialog.setMessage(null);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(context.getChatView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示气泡弹框
     *
     * @param parent 父布局
     */
    public void showBubbleDialog(final View parent, final Message message, final int position) {
        //底部菜单框
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        // Join-group state, message and list position are set on every show because the same
        // dialog instance serves all messages.
        mBubbleDialog.setJoinGroup(context.getConversation().isJoinGroup());
        mBubbleDialog.setMessage(message);
        mBubbleDialog.setPosition(position);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 底部菜单消
     */
    public void dissmissBubbleDialog() {
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in the constructor, ending delivery of DELETE_MESSAGE
        // events to this controller.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("DELETE_MESSAGE")})
    public void onDeleteMsgEvent(DeleteMsgEventBean msgEventBean) {
        // Events without a message are ignored; otherwise the adapter removes the message by its
        // id.
        if (msgEventBean != null && msgEventBean.message != null) {
            context.getAdapter().deleteById(msgEventBean.message.getMsgId());
        }
    }

    /**
     * 删除本地的信息
     *
     * @param position 位置
     * @param message  信息。
     */
    @Override
    public void onDeleteMessage(final Message message, final int position) {
        // Asks for confirmation first. On OK the message is removed from the list, then from the
        // local database, then on the server, and the bubble closes; cancel does nothing.
        new IPhoneDialog.Builder()
                .setContext(context)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        //先删除本地的消息


                        context.getAdapter().deleteByIndex(position);
                        // Refreshes the item just above the removed one; for example, deleting
                        // position 3 refreshes position 2.
                        context.getAdapter().notifyItemChanged(position - 1);

                        int type;
                        // For example, deleting position 4 passes type 0 to deleteMessage, and
                        // deleting position 0 passes type 1.
                        if (position != 0) {
                            type = 0;
                        } else {//删除第一条时，需要更新 对话
                            type = 1;
                        }
                        //删除数据库中的消息。
                        IMManager.deleteMessage(message, type);
                        if (message != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("msg_id", message.getMsgId());
                            map.put("conversation_id", message.getChatId());
                            // The server delete is sent only for a non-null message. On success a
                            // toast is shown and COLLECT_UPDATE_MSG is posted with the message id;
                            // onFail does nothing.
                            IMApiBase.deleteMsg(context, map, new DefaultObserver<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean t) {
                                    ToastUtils.showToast("删除成功");
                                    RxBus.get().post("COLLECT_UPDATE_MSG", message.getMsgId());

                                }

                                @Override
                                public void onFail(int code, String msg) {

                                }
                            });

                        }

                        dissmissBubbleDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build();
    }

    /**
     * 进行复制的操作
     *
     * @param message  信息。
     * @param position 指针位置
     */
    @Override
    public void onCopyMessage(final Message message, int position) {
        String text = "";
        // Link messages copy the data bean's og url, or an empty string when there is no data
        // bean. Other messages copy their text after TextSpan.parseAtInfo has processed the @
        // markup.
        if (message.isHrefMsg()) {
            if (message.getDataBean() != null) {
                text = message.getDataBean().getOg_url();
            }
        } else {
            text = TextSpan.parseAtInfo(message.getText());
        }
        ClipboardUtil.copyToClipboard(context, text);
        dissmissBubbleDialog();
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 修改播放方式
     *
     * @param mode 扬声器、耳机 、听筒
     */
    @Override
    public void onChangeVoice(int mode) {
        dissmissBubbleDialog();
        // The mode selects loudspeaker, headphones or earpiece, as the parameter documentation
        // lists, and is handed to the adapter after the bubble closes.
        context.getAdapter().setAudioPlayByEarPhone(mode);
    }

    /**
     * 撤回信息
     *
     * @param message  当前的信息
     * @param position 当前的位置
     */
    @Override
    public void onWithdrawMessage(final Message message, int position) {

        if (message == null) {
            return;
        }

        // A confirmation is shown only when the message has replies, since withdrawing deletes
        // them too. Otherwise the withdraw request is sent straight away without a dialog.
        if (message.getReplyInfoBean() != null &&
                message.getReplyInfoBean().getReply_count() > 0) {
            new IPhoneDialog.Builder()
                    .setContext(context)
                    .setTitleText("确认撤回？")
                    .setCenterText("撤回该条消息，它的回复消息也会被删除")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void ok() {
                            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
                            dissmissBubbleDialog();
                        }

                        @Override
                        public void cancel() {

                        }
                    }).build();
        } else {
            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
        }
    }

    /**
     * 戳我一下
     *
     * @param mMessage
     */
    @Override
    public void onChuoMessage(Message mMessage) {
        if (mMessage == null) return;
        logger.e("戳一下数据详情");
        // Logs the whole message as JSON before opening the poke screen.
        Logger.json(GsonUtils.toJson(mMessage));

        Intent intent = new Intent(context, NewPokeActivity.class);
        intent.putExtra("msg", mMessage);
        Conversation conversationId = context.getConversation();
        // The target user id is added only when a conversation exists.
        if (conversationId != null) {
            intent.putExtra("userId", conversationId.getTargetUserId());
        }
        context.startActivity(intent);
    }

    /**
     * 打开音频的对话
     *
     * @param mediaType
     */
    @Override
    public void onCall(int mediaType) {
        // Group chats open the team invite screen with the media type, but only when a
        // conversation id is present; private chats start a call directly.
        if (!context.isPrivateChat()) {
            //判断获取群会话标识
            if (!TextUtils.isEmpty(context.getConversationId())) {
                //进入邀请团队成员界面
                IMRouter.startTeamInvite(context, context.getConversationId(), mediaType);
            }
        } else {
            startCall(mediaType);
        }
    }

    /**
     * 点击了收藏。
     *
     * @param message
     */
    @Override
    public void onCollect(Message message, int starred) {
        // The starred flag is set on the message before any request is made.
        message.setStarred(starred);


        // File and image messages, sent or received, pass 0 to getFileDetail here, while onShare
        // passes 1 for the same types. Other messages are collected with collectMsg straight away.
        if (message.getType() == IMessage.MessageType.SEND_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
        ) {//如果文件是图片，或者是文件。要先去请求接口，将结果返回UI。

            IMHttpClient.getFileDetail(context, message, 0);

        } else {
            IMHttpClient.collectMsg(message);


        }
    }

    /**
     * 点击了 分享
     *
     * @param message
     */
    @Override
    public void onShare(Message message) {

        // Uses the same four types as onCollect, with mode 1; every other type goes directly to
        // share.
        if (message.getType() == IMessage.MessageType.SEND_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
        ) {//如果文件是图片，或者是文件。要先去请求接口，将结果返回UI。

            IMHttpClient.getFileDetail(context, message, 1);

        } else {
            share(message);

        }


    }

    /**
     * 点击了回复
     *
     * @param message 正在回复的消息
     */
    @Override
    public void onReplyMsg(final Message message, int i) {

        // When the message already refers to another, the referenced message is opened as the
        // reply target, and this message's id is passed along with it.
        if (message.getRelatedMsgBean() == null) {//如果为空。
            IMRouter.startReplyMessageActivity(context, context.getConversation().getChatId(), message);

        } else {//如果不为空，要将上次的消息传递过去。然后对上次的消息添加参照
            IMRouter.startReplyMessageActivity(context, context.getConversation().getChatId(), (Message) message.getRelatedMsgBean(),message.getMsgId());
        }
    }


    /**
     * 稍后处理
     *
     * @param message 正在回复的消息
     */
    @Override
    public void onDealLater(Message message) {
        IMHttpClient.messageHandle(context, message);
    }

    /**
     * 置顶
     *
     * @param message 正在回复的消息
     */
    @Override
    public void onPin(Message message) {
        IMHttpClient.messagePin(context, message);
    }

    @Override
    public void onSave2CloudDisk(Message message) {
        IMRouter.startSave2CloudDisk(context, message);
    }

    @Override
    public void onTrackMsg(Message message, int action) {

    }

    /**
     * 根据会话类型决定转发方式，
     * 公开群和团队组织群单独跳转到转发群的界面，其余进入普通转发界面
     *
     * @param mMessage
     */
    public void share(Message mMessage) {
        // The current conversation name is copied onto the message before either share screen
        // receives it.
        mMessage.setConversationName(context.getConversationName());
        if (mMessage.getConversationType() == ChatType.groupPulic.value() || mMessage.getConversationType() == ChatType.groupTeamOrg.value()) {


            Intent intent = new Intent(context, CompanyShareActivity.class);
            intent.putExtra("msg", mMessage);
            intent.putExtra("isStartShareActivity", true);
            context.startActivity(intent);

        } else {
            IMRouter.startShareActivity(context, mMessage);
        }

    }

    /**
     * Chooses whom a call targets. An unsport-type conversation yields the user's own UUID, a
     * private chat yields the target user's id, and anything else yields null.
     */
    private String getAudioUserId() {
        Conversation conversation = context.getConversation();
        if (ChatType.unsport.value() == conversation.getType()) {
            return IMToken.init().getUUID();
        } else if (context.isPrivateChat() && conversation != null) {
            return conversation.getTargetUserId();
        } else {
            return null;
        }
    }

    /**
     * 发起音视频通话
     *
     * @param mediaType
     */
    private void startCall(int mediaType) {
        String audioUserId = getAudioUserId();
        // The callee list has exactly one element, the id returned by getAudioUserId.
        String userIds[] = {audioUserId};
        String permissionType;
        String permissionFault;
        // Media type 1 is treated as audio and checks RECORD_AUDIO. Any other value, such as 2,
        // checks CAMERA instead, and each case has its own denial text.
        if (mediaType == 1) {
            permissionType = Manifest.permission.RECORD_AUDIO;
            permissionFault = "录音权限被拒绝,请前往应用设置中开启";
        } else {
            permissionType = Manifest.permission.CAMERA;
            permissionFault = "拍照权限被拒绝,请前往应用设置中开启";
        }
        final RxPermissions rxPermissions = context.getRxPermissions();
        // Without a permission helper from the activity, no call is started.
        if (rxPermissions == null) {
            return;
        }
        rxPermissions.requestEachCombined(permissionType).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    // Once permission is granted, a non-empty conversation id is required. The
                    // server then creates the conference and returns a room id, and the meeting
                    // starts with the current user's device, avatar and name and the other side's
                    // id, name and avatar.
                    final String mConversationId = context.getConversationId();
                    if (TextUtils.isEmpty(mConversationId)) {
                        return;
                    }
                    SipHttpClient.startVideoconference(mConversationId, userIds, mediaType, new SipHttpClient.OnSipListener() {
                        @Override
                        public void startCall(String roomId) {
                            boolean isAudioOnly;
                            // isAudioOnly follows the same media type as the permission choice
                            // above: type 1 gives true, and anything else gives false.
                            if (mediaType == 1) {
                                isAudioOnly = true;
                            } else {
                                isAudioOnly = false;
                            }
                            JitsiMeetHelper.startCall(context, mConversationId, roomId, IMToken.init().getDEVICE(), audioUserId,
                                    IMToken.init().getUserAvatar(), IMToken.init().getUserName(), isAudioOnly,
                                    new VideoUserInfoBean(context.getConversation().getTargetUserId()
                                            , context.getConversation().getName()
                                            , context.getConversation().getHeadImg()));
                        }
                    });
                } else {
                    // A denial shows the text chosen above for that media type.
                    PermissionDialog.showPermissionDialog(context, permissionFault);
                }
            }
        });
    }

}

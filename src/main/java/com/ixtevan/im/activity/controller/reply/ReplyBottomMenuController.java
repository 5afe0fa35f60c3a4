/*
 * Handles the long-press bubble menu on the reply-thread screen. The BubbleDialog is built once,
 * given the activity's current state each time it opens, and calls back here. Each action reads or
 * changes fields of ReplyMessageActivity, such as isMsgDelete, mDatas and the reply adapter. It
 * also posts RxBus events and calls server APIs through IMApiBase and IMHttpClient. Local changes
 * happen before the server answers, and failures only show a toast.
 */
package com.ixtevan.im.activity.controller.reply;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.NewPokeActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.imsdk.bean.DeleteMsgEventBean;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.messages.view.BubbleDialog;
import com.ixtevan.imui.utils.ClipboardUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ReplyBottomMenuController implements BubbleDialog.OnBubblePopListener<Message> {


    /**
     * Created on the first showDialog call and reused after that.
     */
    private BubbleDialog mBubbleDialog;

    private ReplyMessageActivity mActivity = null;


    public ReplyBottomMenuController(ReplyMessageActivity context) {
        this.mActivity = context;
    }

    public void showDialog() {
        // Opens the menu for the activity's main message at mPosition, with send state 1.
        showDialog(1,mActivity.getMessage(),mActivity.mPosition);
    }


    public void showDialog(int sendState,Message msgData,int position) {
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(mActivity);
        }
        mBubbleDialog.setMessage(msgData);
        // These flags are read again on every show, so the reused dialog matches the activity's
        // current delete, follow, archive and group state.
        mBubbleDialog.setOtherInfo(sendState,mActivity.isMsgDelete,mActivity.isFollowThread,
                mActivity.isArchived(),mActivity.getConversation().isGroup(),mActivity.isJoinGroup(),
                mActivity.reply_count);
        mBubbleDialog.setPosition(position);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(mActivity.recyclerView, Gravity.BOTTOM, 0, 0);
    }


    public void dissmissBubbleDialog() {
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }


    /**
     * State 0 plays through the speaker in normal mode. State 1 only turns the speaker off. Any
     * other value routes audio to the earpiece in MODE_IN_COMMUNICATION and sets the voice-call
     * volume again to its current level.
     */
    public void setAudioPlayByEarPhone(int state) {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (0 == state) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else if (1 == state) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }
    }


    @Override
    public void onDeleteMessage(final Message message, final int position) {
        // Deletion runs only after the user confirms; cancel does nothing.
        new IPhoneDialog.Builder()
                .setContext(mActivity)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        deleteMessgae(message, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }).build();
    }

    /**
     * On a null message this returns before any request. Otherwise a local delete always comes
     * first, and the server request below runs for both main and reply messages.
     */
    public void deleteMessgae(Message message, int type) {

        if (null == message) return;
        if (message.isMainMsg()) {
            // The second argument is 1 when type is 0 and 0 otherwise; onDeleteMessage passes
            // position here, so position 0 gives 1.
            IMManager.deleteMessage(message, type == 0 ? 1 : 0);
            RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(message));
            mActivity.isMsgDelete = true;
            // Flags the main message as deleted, then rebuilds the screen's message info.
            mActivity.initMessageInfo();
        } else {
            mActivity.deleteOneMsg(message);
            // A reply is always removed from the activity's list, but IMManager deletion and the
            // DELETE_MESSAGE broadcast happen only for replies also sent to everyone.
            if (message.isReplyMsgAndSend2All()) {
                IMManager.deleteMessage(message, 1);
                RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(message));
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("msg_id", message.getMsgId());
        // msg_id is always sent; conversation_id and thread_id are added only when not empty.
        if (!TextUtils.isEmpty(message.getChatId()))
            map.put("conversation_id", message.getChatId());
        if (!TextUtils.isEmpty(message.getThreadId()))
            map.put("thread_id", message.getThreadId());

        IMApiBase.deleteMsg(mActivity, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // The local delete has already happened, so a failure only shows the server's
                // message.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("删除成功");
                // Other screens learn the deletion through COLLECT_UPDATE_MSG with the message id.
                RxBus.get().post("COLLECT_UPDATE_MSG", message.getMsgId());
            }
        });


    }

    @Override
    public void onCopyMessage(Message message, int position) {
        dissmissBubbleDialog();
        // The text goes through TextSpan.parseAtInfo before copying.
        ClipboardUtil.copyToClipboard(mActivity, TextSpan.parseAtInfo(message.getText()));
        Toast.makeText(mActivity, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCall(int position) {

    }

    @Override
    public void onChangeVoice(int voiceMode) {
        dissmissBubbleDialog();
        // voiceMode uses the same 0, 1 or other codes as setAudioPlayByEarPhone.
        setAudioPlayByEarPhone(voiceMode);
    }


    @Override
    public void onWithdrawMessage(final Message message, final int position) {

        if (message == null) return;
        // Confirmation is asked only for a main message while the reply list is not empty, because
        // its replies go too. In every other case the withdraw request goes out at once and the
        // message leaves the local list.
        if (mActivity.mDatas != null && mActivity.mDatas.size() != 0 && message.isMainMsg()) {
            new IPhoneDialog.Builder()
                    .setContext(mActivity)
                    .setTitleText("确认撤回？")
                    .setCenterText("撤回该条消息，它的回复消息也会被删除")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void ok() {
                            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
                        }

                        @Override
                        public void cancel() {

                        }
                    }).build();
        } else {
            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
            mActivity.deleteOneMsg(message);
        }
    }

    @Override
    public void onChuoMessage(Message message) {
        if (message == null) return;
        Intent pick = new Intent(mActivity, NewPokeActivity.class);
        // The poke screen gets the message, the conversation id and the conversation's target
        // user.
        pick.putExtra("msg", message);
        pick.putExtra("conversationId", mActivity.getConversationId());
        pick.putExtra("userId", mActivity.getConversation().getTargetUserId());
        mActivity.startActivity(pick);
    }

    @Override
    public void onCollect(Message message, int star_type) {
        // The star state is set on the passed message before either branch.
        message.setStarred(star_type);
        if (!message.isMainMsg()) {
            //回复消息
            IMHttpClient.collectMsg(message);
            // For a reply, only the first entry with the same id is updated, with star_type 1
            // meaning starred; the adapter is then refilled from mDatas and the method returns
            // early.
            for (Msg data : mActivity.mDatas) {
                if (data.getMsg_id().equals(message.getMsgId())) {
                    data.setIs_starred(star_type == 1);
                    break;
                }

            }
            mActivity.mReplyMessageAdapter.replaceData(mActivity.mDatas);
            return;
        }
        // File and image main messages go through getFileDetail with 0; every other type goes
        // through collectMsg.
        if (message.getType() == IMessage.MessageType.SEND_FILE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_FILE.ordinal()
                || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
            IMHttpClient.getFileDetail(mActivity, message, 0);
        } else {
            IMHttpClient.collectMsg(message);
        }

        // The activity's own main message is updated separately so the collect UI refreshed next
        // shows the new state.
        mActivity.getMessage().setStarred(star_type);
        mActivity.initCollectInfo();

    }

    @Override
    public void onShare(Message message) {
        mActivity.share(message);
    }

    @Override
    public void onTrackMsg(final Message message, final int status) {
        MyProgressUtil.showProgress(mActivity);
        Map<String, Object> map = new HashMap<>();
        // Without a message, the request uses the thread id instead.
        map.put("msg_id", message != null ? message.getMsgId() : mActivity.thread_id);
        map.put("status", status);

        IMApiBase.threadFollow(mActivity, map, new DefaultObserver<ThreadFollowBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ThreadFollowBean response) {
                MyProgressUtil.hideProgress();
                // Status 0 means unfollow; any other value shows the follow-success text and is
                // passed on to the activity.
                ToastUtils.showToast(status == 0 ? "取消跟踪成功" : "消息跟踪成功");
                mActivity.updateFollowThreadStatus(status);
            }
        });

    }


    @Override
    public void onDealLater(Message message) {
        //稍后处理
        if (message != null && TextUtils.isEmpty(message.getChatId())) {
            message.setChatId(mActivity.getConversationId());
        }
        IMHttpClient.messageHandle(mActivity, message);
    }

    @Override
    public void onPin(Message message) {
        // Same chat-id fallback as onDealLater.
        if (message != null && TextUtils.isEmpty(message.getChatId())) {
            message.setChatId(mActivity.getConversationId());
        }
        IMHttpClient.messagePin(mActivity, message);
    }

    @Override
    public void onSave2CloudDisk(Message data) {

    }

    @Override
    public void onReplyMsg(Message message, int position) {

    }
}

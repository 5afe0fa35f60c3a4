/*
 * Keeps the chat's message list in step with withdraw, reply and delete events that arrive over
 * RxBus, and handles the adapter's withdraw callbacks. The constructor registers with RxBus and
 * stores the activity. registListener must be called once the activity's adapter exists, so that
 * withdraw checks, withdraw edits and invite withdraws reach this class. Bus handlers patch or
 * replace entries in the adapter and refresh it. Revoking an invite goes through a confirmation
 * dialog, a network call and then IMManager.updateMessage. onDestroy unregisters from the bus and
 * clears the shared IMTimerService queue.
 */
package com.ixtevan.im.activity.controller.chat;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.IMTimerService;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.SystemDataBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class MsgDraftController extends BaseChatController implements MsgListAdapter.OnMsgWithdrawCheckListener<Message> {
    public MsgDraftController(ChatActivity context) {
        // Once registered, every bus handler below runs until onDestroy unregisters, and each one
        // reads the adapter through context.
        RxBus.get().register(this);
        this.context = context;
    }
    /**
     * Dereferences context.getAdapter() directly, so it must run after the activity has created
     * its adapter.
     */
    public void registListener(){
        context.getAdapter().setOnMsgWithdrawCheckListener(this);
    }

    /**
     * 执行MessageList的刷新回调
     * @param message
     */
    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onWithdrawUpdate(Message message){
        if (message ==null)return;
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        // A message without an id cannot be matched to a list entry, so the list is only redrawn
        // as it is.
        if (TextUtils.isEmpty(message.getMsgId())) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        List<Message> list = mAdapter.getMessageList();
        // Copies the withdraw flag, withdraw time, content type and data into the adapter's own
        // instance with the same id rather than replacing it, and stops at the first match; when
        // nothing matches, the list is still refreshed below.
        for (Message update : list){
            if (update.getMsgId().equals(message.getMsgId())){
                update.setWithdraw(message.getWithdraw());
                update.setWithdrawTime(message.getWithdrawTime());
                update.setContentType(message.getContentType());
                update.setData(message.getData());
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 回复消息 刷新
     * @param replyMessage
     */
    @Subscribe(tags = {@Tag("UPDATE_REPLY_MESSAGE")})
    public void onUpdateReplyMsg(ArrayList<Message> replyMessage) {
        // Null or empty lists are ignored; otherwise each message is passed to the adapter's
        // updateMessage one at a time.
        if (replyMessage != null && !replyMessage.isEmpty()) {
            for (Message message : replyMessage) {
                context.getAdapter().updateMessage(message);
            }
        }
    }


    /**
     * 回复消息 刷新单独一条消息
     * @param replyMessage
     */
    @Subscribe(tags = {@Tag("UPDATE_SINGLE_REPLY_MESSAGE")})
    public void onUpdateSingleReplyMsg(Message replyMessage) {
        if (replyMessage != null) {
            context.getAdapter().updateMessage(replyMessage);
        }
    }

    /**
     * 消息删除
     * @param list
     */
    @Subscribe(tags = {@Tag("DELETE_MESSAGE_LIST")})
    public void onDeleteMsgList(ArrayList<Message> list) {
        // Null or empty lists are ignored; otherwise the whole list goes to the adapter's delete
        // in one call.
        if (list != null && !list.isEmpty()) {
            context.getAdapter().delete(list);
        }
    }


    @Override
    public void onMsgWithdrawCheck(String msgId, long withdrawTime) {
        // Passes the message id and its withdraw time to the IMTimerService singleton, whose queue
        // onDestroy clears.
        IMTimerService.getInstance().countWithdrawTime(msgId, withdrawTime);
    }
    @Override
    public void onMsgWithdrawEdit(CharSequence charSequence) {
        // Appends the withdrawn text to the end of the input field and resets the edit view, then
        // scrolls the message list to position 0 from a runnable posted 200 ms later on the chat
        // view.
        ChatView chatView = context.getChatView();
        chatView.getChatInputView().addTextToEnd(charSequence);
        chatView.getChatInputView().resetEditView();
        chatView.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.getChatView().getMessageListView().scrollToPosition(0);
            }
        },200);
    }

    @Override
    public void onInviteWithdraw(final Message message) {
        if (message == null) {
            return ;
        }
        // Only messages whose data parses to a SystemDataBean with a non-empty invite key can be
        // revoked; any other message returns silently without a dialog.
        final SystemDataBean dataBean  = message.getDataBean(SystemDataBean.class);
        if (dataBean ==null )return;
        final String inviteKey = dataBean.getInviteKey();
        if (TextUtils.isEmpty(inviteKey)) {
            return ;
        }
        // Nothing is sent until the user confirms in the dialog; cancel does nothing.
        new IPhoneDialog.Builder()
                .setContext(context)
                .setTitleText("撤回确认")
                .setCenterText("被邀请的群成员将被移出群聊，确定要撤销邀请吗？")
                .setIosStyle(true)
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        IMApiBase.inviteRevoke(inviteKey, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int error_code, String error_msg) {
                                // Error code 90119 is the one failure handled like success: its
                                // server message is shown as a toast and the local message is
                                // still marked revoked. Every other failure is ignored.
                                if (error_code == 90119){
                                    ToastUtils.showToast(error_msg);
                                    inviteRevokeCallback(message,dataBean);
                                }
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // Success needs a non-null body whose error code is 0; any other
                                // body leaves the message unchanged.
                                if (baseBean!=null&&baseBean.getError_code()==0){
                                    inviteRevokeCallback(message,dataBean);
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build();
    }

    /**
     * Marks the invite revoked in the bean, writes the bean's serialized form back into the
     * message data, then persists the message through IMManager.updateMessage with the flag set to
     * true.
     */
    private void inviteRevokeCallback(Message message,SystemDataBean dataBean){
        dataBean.setInviteRevoked(true);
        message.setData(dataBean.getDataString());
        IMManager.updateMessage(message,true);
    }

    @Override
    public void onDestroy() {
        // The timer queue belongs to the IMTimerService singleton, the same one fed by
        // onMsgWithdrawCheck.
        RxBus.get().unregister(this);
        IMTimerService.getInstance().clearQueen();
    }
}

/*
 * Runs the long-press bubble menu for messages on the service-notification screen. The activity
 * calls showBubbleDialog with the pressed view, the message and its list position. One
 * BubbleDialog is created lazily, reused, refilled each time and reports the chosen action back to
 * this object. Deleting asks for confirmation, removes the message locally, posts an RxBus event
 * and then asks the server to delete it. "Deal later" hands the message to the IM HTTP client.
 */
package com.ixtevan.im.activity.controller.servicenotify;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.ServiceNotificationActivity;
import com.ixtevan.imsdk.bean.DeleteMsgEventBean;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.messages.view.BubbleDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ServiceBottomMenuController implements BubbleDialog.OnBubblePopListener<Message> {
    private ServiceNotificationActivity context;
    private BubbleDialog mBubbleDialog;

    public ServiceBottomMenuController(ServiceNotificationActivity context) {
        this.context = context;
    }

    /**
     * The dialog is created only on the first call and reused afterwards, so message, position and
     * listener are set again before every show; skipping them would let the menu act on the
     * previously pressed message.
     */
    public void showBubbleDialog(final View view, Message message, int position) {
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        mBubbleDialog.setMessage(message);
        mBubbleDialog.setPosition(position);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called at
     * any time.
     */
    public void dissmissBubbleDialog() {
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }

    @Override
    public void onReplyMsg(Message message, int pos) {

    }

    @Override
    public void onCopyMessage(Message message, int pos) {

    }

    @Override
    public void onWithdrawMessage(Message message, int pos) {

    }

    @Override
    public void onTrackMsg(Message message, int pos) {

    }

    @Override
    public void onChuoMessage(Message message) {

    }

    @Override
    public void onPin(Message message) {

    }

    @Override
    public void onCollect(Message message, int pos) {

    }

    @Override
    public void onShare(Message message) {

    }

    @Override
    public void onSave2CloudDisk(Message message) {

    }

    @Override
    public void onDeleteMessage(Message message, int pos) {
        // Only the ok callback deletes; cancel leaves the message untouched.
        new IPhoneDialog.Builder()
                .setContext(context)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        // The null check runs only after the user confirms, so a null message
                        // still brings up the dialog but nothing is deleted.
                        if(message==null)
                            return;
                        // The local delete and the DELETE_MESSAGE event happen before the server
                        // call, so the message leaves the UI whatever the request returns; onFail
                        // only shows the server's text.
                        IMManager.deleteMessage(message,1);
                        RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(message));
                        Map<String,Object> params = new HashMap<>();
                        params.put("msg_id",message.getMsgId());
                        // msg_id is always sent, while conversation_id is added only when the
                        // message has a non-empty chat id.
                        if(!TextUtils.isEmpty(message.getChatId()))
                            params.put("conversation_id",message.getChatId());
                        IMApiBase.deleteMsg(context, params, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                ToastUtils.showToast("删除成功");
                                // Runs only on server success and posts the message id under the
                                // COLLECT_UPDATE_MSG tag for any RxBus subscriber of that tag.
                                RxBus.get().post("COLLECT_UPDATE_MSG", message.getMsgId());
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtils.showToast(msg);
                            }
                        });
                    }
                }).build();
    }

    @Override
    public void onDealLater(Message message) {
        // Passes the message as it is, with no confirmation and no local change.
        IMHttpClient.messageHandle(context, message);
    }

    @Override
    public void onChangeVoice(int pos) {

    }

    @Override
    public void onCall(int pos) {

    }


}

/*
 * Turns inbound IM packets into MessageBean objects and sends outbound ones. An inbound packet
 * goes to event handling (read receipts, friend and group changes, chuo) or to message handling,
 * which posts the bean, refreshes sessions, signals an unread message unless its cid matches
 * currCid, and stores it. sendMessage writes a packet to the socket and, on ack, copies the
 * server's id and time into the bean and posts success, failure or timeout as sticky events. Image
 * and audio sends first upload the file over HTTP, put the returned path into msg_data, then call
 * sendMessage, so their final status comes from the socket ack.
 */
package com.ixtevan.im.clouder.message.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.clouder.event.MessageClouderEvent;
import com.ixtevan.im.clouder.event.UnreadClouderEvent;
import com.ixtevan.im.clouder.message_enum.EventEnum;
import com.ixtevan.im.clouder.message_enum.MessageEnum;
import com.ixtevan.im.clouder.message_enum.TypeEnum;
import com.ixtevan.im.imservice.callback.Packetlistener;
import com.ixtevan.im.imservice.manager.IMContactManager;
import com.ixtevan.im.imservice.manager.IMGroupManager;
import com.ixtevan.im.imservice.manager.IMNotificationManager;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.im.imservice.manager.IMSocketManager;
import com.ixtevan.im.protobuf.IMMessage;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.model.im.UploadBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MessageClouderManager {
    /**
     * Lazily created single instance; volatile so a thread passing the unlocked null check sees a
     * fully constructed object.
     */
    private static volatile MessageClouderManager imMessageClouderManager;
    /**
     * 超时控制
     */
    private final long TIMEOUT_MILLISECONDS = 6000;

    private final long IMAGE_TIMEOUT_MILLISECONDS = 240000;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MessageClouderManager instance() {
        if (imMessageClouderManager == null) {
            synchronized (MessageClouderManager.class) {
                if (imMessageClouderManager == null) {
                    imMessageClouderManager = new MessageClouderManager();
                }
            }
        }
        return imMessageClouderManager;
    }

    /**
     * Ignores its argument; every message gets the same 6000 ms.
     */
    private long getTimeoutTolerance(MessageBean msg) {
        return TIMEOUT_MILLISECONDS;
    }


    /**
     * Copies protobuf fields into a bean, then dispatches on the type string. The msgId and
     * createTime parses sit outside the try, so a non-numeric value throws NumberFormatException
     * to the caller; empty values are skipped and leave those fields unset.
     */
    public void onRecvMessage(IMMessage.IMMsgData dataEntity) {
        MessageBean messageBean = new MessageBean();
        if (!TextUtils.isEmpty(dataEntity.getMsgId()))
            messageBean.setMsg_id(Integer.valueOf(dataEntity.getMsgId()));
        if (!TextUtils.isEmpty(dataEntity.getCreateTime()))
            messageBean.setCreate_time(Integer.valueOf(dataEntity.getCreateTime()));
        // Payload bytes are decoded as UTF-8, matching the bytes sendMessage builds on Android.
        messageBean.setMsg_data(dataEntity.getMsgData().toStringUtf8());
        messageBean.setType(dataEntity.getType());
        messageBean.setSubtype(dataEntity.getSubtype());
        messageBean.setFrom(dataEntity.getFrom());
        // The cid is set only when "to" is non-empty.
        if (!TextUtils.isEmpty(dataEntity.getTo()))
            messageBean.setCid(dataEntity.getTo());
        // TypeEnum.valueOf throws IllegalArgumentException for a type that names no constant,
        // including "", so such packets are printed and dropped. The same catch also swallows an
        // unknown subtype from EventEnum.valueOf in onRecvEvent.
        try {
            switch (TypeEnum.valueOf(messageBean.getType())) {
                case message:
                    // Resolves to the MessageBean overload, not a recursive call.
                    onRecvMessage(messageBean);
                    break;
                case event:
                    onRecvEvent(messageBean);
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches on subtype; subtypes with no case here are ignored, and names matching no
     * EventEnum constant throw to the catch in the caller.
     */
    void onRecvEvent(MessageBean messageBean) {
        switch (EventEnum.valueOf(messageBean.getSubtype())) {
            case e_msg_read:
                // Sticky, so a screen that registers after the receipt arrives still gets the
                // latest read event.
                EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.MESSAGE_READ_EVENT,messageBean));
                break;
            case e_friend_added:
                //添加联系人后更新联系人列表
                IMContactManager.instance().onLocalNetOk();
                break;
            case e_friend_removed:
                //删除好友事件更新联系人列表
                EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.friend_remove,messageBean));
                // The "rid" field names the session whose notification is cancelled. If it is
                // missing, the JSONException is printed, but the contact and session refreshes
                // below still run because they sit outside the try.
                JSONObject msgDataObject= messageBean.getMsgDataObject();
                try {
                    String sessionId=msgDataObject.getString("rid");
                    IMNotificationManager.instance().cancelSessionNotification(sessionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IMContactManager.instance().onLocalNetOk();
                IMSessionManager.instance().onLocalNetOk();//更新session列表
                break;
            case e_chuo_confirmed:
                // Both chuo subtypes post the same RxBus tag with an empty payload; only
                // e_chuo_rcv also shows a notification.
                RxBus.get().post("e_chuo_rcv","");
                break;
            case e_chuo_rcv:
                IMNotificationManager.instance().showChuoNotificationBar("chuo");
                RxBus.get().post("e_chuo_rcv","");
                break;
            case e_group_changed:
                // A plain post, unlike the sticky posts above, so only subscribers registered at
                // this moment receive it.
                EventBus.getDefault().post(new MessageClouderEvent(MessageClouderEvent.Event.group_chage, messageBean));
                JSONObject content=messageBean.getMsgDataObject();
                try {
                    String gid=content.getString("gid");
                    String group_chage_type= content.getString("type");
                    // "dismiss", "quit" and "remove" each cancel the group's notification; any
                    // other type only refreshes. updateGroup runs for every type once gid and type
                    // parse.
                    if(group_chage_type.equals("dismiss"))
                    {
                        IMNotificationManager.instance().cancelSessionNotification(gid);
                    }else if(group_chage_type.equals("quit")){
                       IMNotificationManager.instance().cancelSessionNotification(gid);
                    }else if(group_chage_type.equals("remove"))
                    {
                        IMNotificationManager.instance().cancelSessionNotification(gid);
                    }
                    IMGroupManager.instance().updateGroup(gid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the session list refreshes even when the group JSON fails to
                // parse.
                IMSessionManager.instance().onLocalNetOk();//更新session列表
                break;
        }

    }

    /**
     * Order: broadcast the bean, refresh the group for m_group_changed, refresh sessions, signal
     * unread if needed, then persist.
     */
    void onRecvMessage(MessageBean messageBean) {

        EventBus.getDefault().post(messageBean);
        if(messageBean.getSubtype().equals(MessageEnum.m_group_changed.name()))
        {
            IMGroupManager.instance().updateGroup(messageBean.getCid());
        }
        IMSessionManager.instance().onLocalNetOk();//更新session列表

        // currCid is "" until setCurrCid is called. With currCid "42", a message for cid "42"
        // posts no unread event, while one for "7" does.
        if (!currCid.equals(messageBean.getCid())) {//未读数+1
            UnreadClouderEvent unreadClouderEvent = new UnreadClouderEvent();
            unreadClouderEvent.event = UnreadClouderEvent.Event.UNREAD_MSG_RECEIVED;
            unreadClouderEvent.entity = messageBean;
            EventBus.getDefault().post(unreadClouderEvent);
        }

        //消息入库
        ClouderChatDBUtil.instance().insertOrUpdateMessages(messageBean);
    }

    /**
     * Numeric bean fields are turned into strings by concatenation, so they are sent in their
     * string form.
     */
    public void sendMessage(MessageBean messageBean) {
        IMMessage.IMMsgData msgData = IMMessage.IMMsgData.newBuilder().setFrom(""+messageBean.getFrom()).setTo(""+messageBean.getCid())
                .setMsgId(""+messageBean.getMsg_id()).setCreateTime(""+messageBean.getCreate_time())
                .setType(messageBean.getType()).setSubtype(messageBean.getSubtype())
                .setMsgData(ByteString.copyFrom(messageBean.getMsg_data().getBytes()))
                .build();

        // The same sid/cid pair is used by sendReadMessage.
        int sid = 3;
        int cid = 769;
        IMSocketManager.instance().sendRequest(msgData, sid, cid,new Packetlistener(getTimeoutTolerance(messageBean)) {
            @Override
            public void onSuccess(Object response) {
                try {
                    // A msgId of 0 or less throws RuntimeException, which the IOException catch
                    // does not handle. It leaves the callback before the status update, storage or
                    // success event, and a non-numeric msgId fails the same way.
                    IMMessage.IMMsgDataAck messageAck = IMMessage.IMMsgDataAck.parseFrom((CodedInputStream) response);
                    if(Integer.valueOf(messageAck.getMsgId())<=0)
                    {
                        throw new RuntimeException("Msg ack error,cause by msgId <=0");
                    }
                    messageBean.setMsg_id(Integer.valueOf(messageAck.getMsgId()));
                    if (!TextUtils.isEmpty(messageAck.getCreateTime()))
                        messageBean.setCreate_time(Integer.valueOf(messageAck.getCreateTime()));
                    // Status 0 marks an acked send; the failure, timeout and upload-error paths
                    // all set 2.
                    messageBean.setStatus(0);

                    // Only type "message" goes into the chat database; other types sent here, such
                    // as events, only update the session.
                    if(messageBean.getType().equals(TypeEnum.message.name())) {
                        //消息入库
                        ClouderChatDBUtil.instance().insertOrUpdateMessages(messageBean);
                    }
                    //session入库
                    SessionClouderManager.instance().updateSession(messageBean);
                    EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_OK,messageBean));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild() {
                // Failure and timeout set the same status 2 and differ only in the event kind
                // posted.
                messageBean.setStatus(2);
                EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_FAILURE,messageBean));
            }

            @Override
            public void onTimeout() {
                messageBean.setStatus(2);
                EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_TIME_OUT,messageBean));
            }
        });
    }


    /**
     * Sends without msgId, createTime or a listener, so there is no ack, no status change and no
     * event.
     */
    public void sendReadMessage(MessageBean messageBean) {
        IMMessage.IMMsgData msgData = IMMessage.IMMsgData.newBuilder().setFrom(""+messageBean.getFrom()).setTo(""+messageBean.getCid())
                .setType(messageBean.getType()).setSubtype(messageBean.getSubtype())
                .setMsgData(ByteString.copyFrom(messageBean.getMsg_data().getBytes()))
                .build();

        int sid = 3;
        int cid = 769;
        IMSocketManager.instance().sendRequest(msgData, sid, cid);
    }

    /**
     * An empty path or missing session token returns silently, with no status change or failure
     * event.
     */
    public void sendImageMessage(Context context, final MessageBean imageMessage) {
        if(TextUtils.isEmpty(imageMessage.getPath())) return;
        if(SharedPreferencesUtil.instance().getSession_token()==null)return;
        // Runs on the io scheduler. The subscriber is never signalled inside call, so the Observer
        // below reacts only if call throws; a missing file does nothing at all.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                File file = new File(imageMessage.getPath());
                if(file.exists()) {
                    // The image is decoded and saved again through FileUtil, and the new file at
                    // the returned path is uploaded in place of the original.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageMessage.getPath());
                    final String path = FileUtil.savaBitMapToFile(file.getName(), bitmap, 30, false);
                    final File newfile = new File(path);
                    // Uploaded as image/jpeg under form field "file", keeping the original file
                    // name.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), newfile);
                    final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                    IMApi.upload_file(context, SharedPreferencesUtil.instance().getSession_token(), imageMessage.getCid(), "pic", part, new DefaultObserver<UploadBean>() {
                        @Override
                        public void onFail() {
                            ToastUtils.showToast("上传失败");
                            // The temporary upload file is deleted on both failure and success.
                            FileUtil.delete(newfile);
                            imageMessage.setStatus(2);
                            EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_FAILURE,imageMessage));
                        }

                        @Override
                        public void onSuccess(UploadBean uploadBean) {
                            FileUtil.delete(newfile);
                            // Builds {"c":"", "img":{url, preview, height, width}}, with url and
                            // preview both set to the uploaded path.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("c", "");//caption文字简介
                                JSONObject img = new JSONObject();
                                img.put("url", uploadBean.getData().getPath());
                                img.put("preview", uploadBean.getData().getPath());
                                img.put("height", uploadBean.getData().getH());
                                img.put("width", uploadBean.getData().getW());
                                object.put("img", img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            imageMessage.setMsg_data(object.toString());
                            // The final status and events for the image come from the socket ack
                            // in sendMessage.
                            sendMessage(imageMessage);
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                imageMessage.setStatus(2);
                EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_FAILURE,imageMessage));
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Each image gets its own Observable on the io scheduler, so uploads run independently and may
     * finish in any order.
     */
    public void sendImageList(Context context, List<MessageBean> messageBeans) {
        for (MessageBean bean : messageBeans) {
            sendImageMessage(context, bean);
        }
    }
    /**
     * Unlike images, audio is uploaded unchanged from the caller's thread, with media type
     * multipart/form-data and an empty type argument. An empty path, a missing token or a missing
     * file returns silently.
     */
    public void sendAudioMessage(final Context context, final MessageBean messageBean) {
        if (TextUtils.isEmpty(messageBean.getPath())) return;
        if(SharedPreferencesUtil.instance().getSession_token()==null)return;
        File file = new File(messageBean.getPath());
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            IMApi.upload_file(context, SharedPreferencesUtil.instance().getSession_token(), messageBean.getCid(), "", part, new DefaultObserver<UploadBean>() {
                @Override
                public void onFail() {
                    ToastUtils.showToast("上传失败");
                    messageBean.setStatus(2);
                    EventBus.getDefault().postSticky(new MessageClouderEvent(MessageClouderEvent.Event.ACK_SEND_MESSAGE_FAILURE,messageBean));
                }

                @Override
                public void onSuccess(UploadBean uploadBean) {
                    // Builds {"url": uploaded path, "len": the bean's len} as the audio payload.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("url", uploadBean.getData().getPath());
                        object.put("len", messageBean.getLen());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    messageBean.setMsg_data(object.toString());
                    sendMessage(messageBean);
                }
            });

        }
    }

    /**
     * Cid of the conversation currently open; onRecvMessage compares it to each message's cid to
     * decide whether to post an unread event.
     */
    String currCid = "";

    /**
     * While this holds "", any message whose cid is non-empty counts as unread.
     */
    public void setCurrCid(String cid) {
        currCid = cid;
    }

    public String getCurrCid() {
        return currCid;
    }

}

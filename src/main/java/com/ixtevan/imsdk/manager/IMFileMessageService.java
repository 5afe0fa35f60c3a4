/*
 * Sends voice and file messages whose files must reach storage before the message itself goes out
 * over the socket. A send call builds a Msg with a fresh sequence id and saves it through
 * IMDBService. It then either uploads each file with IMHttpService or, when a file already has a
 * file_id, asks the server to send it by id. Upload results reach uploadFileCompleted or
 * uploadFileFail, which cache them in sCacheFileMap under the sequence id and ask IMDBService to
 * look the message up. getMessagCallback merges cached results into a message, saves it and hands
 * it to SocketClient; the sequence id is the key shared by the saved row, the upload results and
 * the outgoing packet, and the resend methods replace it with a new one.
 */
package com.ixtevan.imsdk.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.Packable;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.DBManagerFactory;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgPlatform;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.imsdk.utils.DevicesUtils;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpFileBeans;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.AppUtils;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

//发送文件消息
public class IMFileMessageService implements IIMService {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile IMFileMessageService mInstance;
    private String TAG = IMFileMessageService.class.getSimpleName() ;
    /**
     * Last time value handed out by newOssName; it is read and written only inside that
     * synchronized static method, so always under the class lock.
     */
    private static long sLastOssNameTime;

    /**
     * Private so getInstance is the only way in; building the instance subscribes it to RxBus
     * through create.
     */
    private IMFileMessageService() {
        create();
    }

    /**
     * Upload name: a millisecond time plus the suffix, e.g. "<millis>.jpg". The time is kept above
     * the last one handed out, so files named in the same millisecond still differ.
     */
    public static synchronized String newOssName(String suffix) {
        // Example: last value 5000 and clock 5000 gives 5001, so the name is 5001.jpg; a later
        // clock reading of 7000 gives 7000.
        sLastOssNameTime = Math.max(System.currentTimeMillis(), sLastOssNameTime + 1);
        return sLastOssNameTime + "." + suffix;
    }

    /**
     * Forces the singleton into existence, which registers it on RxBus.
     */
    public static void init() {
        getInstance();
    }

    /**
     * Unregisters the singleton from RxBus; mInstance stays set, so a later getInstance hands back
     * the same instance, which is no longer registered.
     */
    public static void exit() {
        getInstance().destroy();
    }


    public static IMFileMessageService getInstance() {
        // The unlocked check keeps the common path cheap; the second check inside the lock stops
        // two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (IMFileMessageService.class) {
                if (mInstance == null) {
                    mInstance = new IMFileMessageService();
                }
            }
        }
        return mInstance;
    }


    @Override
    public void create() {
        RxBus.get().register(this);
    }

    @Override
    public void destroy() {
        RxBus.get().unregister(this);
    }


    /**
     * 发送声音消息
     *
     * @param conversation
     * @param filename
     * @param path
     */
    public void sendAudioReq(Conversation conversation, String filename, String path, int duration) {
        // A voice message carries a single file: the local path and duration go into the payload,
        // and the upload uses slot index 0.
        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setPath(path);
        dataBean.setDuration(duration);
        dataBean.setFile_name(filename);
        String suffix = FileUtils.getFileSuffix(filename);
        String ossName = System.currentTimeMillis() + "." + suffix;
        // The same ossName goes into the payload and to the upload, which keeps the saved record
        // and the stored object name in step.
        dataBean.setOss_name(ossName);
        Msg msg = buildSendMsg(dataBean, MsgContentType.voice.value(), conversation.getChatId(), conversation.getType());
        // Saved before the upload starts, so the local record is in place before any result for
        // this sequence id can come back.
        IMDBService.getInstance().sendMsgSave(msg);
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), msg.getConversation_id(), filename, path, ossName, 0, msg.getSequenceId());
    }

    /**
     * 发送文件或者图片消息
     *
     * @param conversationId
     * @param list
     */
    public void sendFileReq(String conversationId, int convType, CharSequence msg, List<Msg.MultiFileBean> list) {
        // All files go into one message, so they share one sequence id and results are told apart
        // by the index each file gets below.
        Msg.DataBean dataBean = new Msg.DataBean();
        // msg must be non-null; calling toString on a null CharSequence throws here.
        dataBean.setDesc(msg.toString());
        for (int i = 0; i < list.size(); i++) {
            // Index is the position in the list, e.g. the third file gets 2; uploadFileCompleted
            // and getMessagCallback match results to files by this value. size is copied from
            // file_size so both fields agree.
            list.get(i).setIndex(i);
            list.get(i).setSize(list.get(i).getFile_size());
        }
        dataBean.setFiles(list);
        Logger.e("文件上传的data信息:" + GsonUtils.toJson(list));
        Msg sendMsg = buildSendMsg(dataBean, MsgContentType.files.value(), conversationId, convType);
        IMDBService.getInstance().sendMsgSave(sendMsg);
        for (int i = 0; i < list.size(); i++) {
            Msg.MultiFileBean fileBean = list.get(i);
            // A file that already has a file_id skips the upload and is sent by id through
            // sendFileWithId; others are uploaded under their own oss_name and index.
            if (!TextUtils.isEmpty(fileBean.getFile_id())) {
                sendFileWithId(conversationId, fileBean, sendMsg.getSequenceId(), fileBean.getIndex());
            } else {
                IMHttpService.uploadFile2Ali(IMContext.instance().get(), sendMsg.getConversation_id(), fileBean.getFile_name(), fileBean.getFilePath(), fileBean.getOss_name(), fileBean.getIndex(), sendMsg.getSequenceId());
            }
        }
    }

    /**
     * 发送文件
     *
     * @param conversationId
     * @param filePaths
     * @param content
     */
    public void sendFileReq(String conversationId, int convType, List<String> filePaths, CharSequence content) {
        // Each path becomes a separate message with its own sequence id and a one-element file
        // list; the same desc is carried by every one of them.
        Msg.DataBean dataBean = new Msg.DataBean();
        if (content != null) dataBean.setDesc(content.toString());
        // An empty list returns before anything is saved or uploaded.
        if (filePaths.isEmpty()) return;
        for (String filePath : filePaths) {
            Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
            File file = new File(filePath);
            fileBean.setFile_name(file.getName());
            fileBean.setSize((int) file.length());
            fileBean.setFile_size((int) file.length());
            fileBean.setFilePath(filePath);
            fileBean.setDeviceId(AppUtils.getid(IMContext.instance().get()));
            // decodeFile returns null for files it cannot decode as a bitmap, so only decodable
            // images get width and height here; videos get theirs from MediaUtils below.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                fileBean.setWidth(bitmap.getWidth());
                fileBean.setFile_w(bitmap.getWidth());
                fileBean.setHeight(bitmap.getHeight());
                fileBean.setFile_h(bitmap.getHeight());
            }
            String suffix = FileUtils.getFileSuffix(file.getName());
            // newOssName keeps names distinct even for files named in the same millisecond within
            // this loop.
            String ossName = newOssName(suffix);
            fileBean.setOss_name(ossName);
            // Section type is chosen by file kind: image, video (which also takes width, height
            // and duration from the video metadata), or file for everything else.
            if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                fileBean.setType(MsgSectionType.image.value());
            } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
                fileBean.setType(MsgSectionType.video.value());
                MediaUtils.VideoInfoBean videoInfoBean = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                fileBean.setWidth(videoInfoBean.width);
                fileBean.setFile_w(videoInfoBean.width);
                fileBean.setHeight(videoInfoBean.height);
                fileBean.setFile_h(videoInfoBean.height);
                fileBean.setDuration(videoInfoBean.duration);
            } else {
                fileBean.setType(MsgSectionType.file.value());
            }
            List<Msg.MultiFileBean> list = new ArrayList<>();
            list.add(fileBean);
            dataBean.setFiles(list);
            Log.e(TAG, "文件上传的data信息:");
            Logger.json(dataBean.toString());
            // buildSendMsg draws a new sequence id on each pass, so each file's upload is reported
            // under its own message's sequence id.
            Msg msg = buildSendMsg(dataBean, MsgContentType.files.value(), conversationId, convType);
            IMDBService.getInstance().sendMsgSave(msg);
            IMHttpService.uploadFile2Ali(IMContext.instance().get(), msg.getConversation_id(), fileBean.getFile_name(), fileBean.getFilePath(), fileBean.getOss_name(), fileBean.getIndex(), msg.getSequenceId());
        }
    }


    /**
     * 构建一条待发送的消息
     */
    private Msg buildSendMsg(Msg.DataBean dataBean, String messageType, String conversationId, int type) {
        // Fills in a new outgoing message from the current user, in the sending state, with one
        // unread. The sequence id drawn here is the key later used for saving, upload results and
        // the socket packet.
        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setSubtype(messageType);
        msg.setData(dataBean);
        msg.setStatus(MsgSendStatus.sending.value());
        // Creation time is stored in seconds: 12345678 ms becomes 12345.
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setConversation_id(conversationId);
        msg.setConversation_type(type);
        msg.setUnread_num(1);
        msg.setSequenceId(IMManager.getSequenceId());
        Log.e(TAG, "构建的message消息:");
        Logger.json(msg.toString());
        return msg;
    }

    /**
     * 重新发送一条错误的图片的消息
     *
     * @param message
     */
    public void reSendImageReq(Message message) {
        // Null messages are ignored. The message is reset to sending and given a new sequence id
        // before it is updated and announced on RxBus under SEND_MESSAGE_TAG, so later upload
        // results are reported under the new id.
        if (message == null) return;
        message.setStatus(MsgSendStatus.sending.value());
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);//通过sequenceId去找数据库
        RxBus.get().post("SEND_MESSAGE_TAG", message);
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getData(), Msg.DataBean.class);
        String filename = "";
        String path = "";
        if (dataBean != null) {
            filename = dataBean.getFile_name();
            path = dataBean.getPath();
        }
        // Without a stored file name, a random name from DevicesUtils.getUUID() with .png is used;
        // the upload gets an empty oss name and slot 0.
        String fileNames = TextUtils.isEmpty(filename) ? DevicesUtils.getUUID() + ".png" : filename;
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), fileNames, path, "", 0, message.getSequenceId());
    }

    /**
     * 重新发语音消息
     *
     * @param message
     */
    public void reSendAudioReq(Message message) {
        // Same reset as reSendImageReq; unlike it, the stored oss_name is reused when the payload
        // parses, and the fallback name ends in .mp3.
        if (message == null) return;
        message.setStatus(MsgSendStatus.sending.value());
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);
        RxBus.get().post("SEND_MESSAGE_TAG", message);
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getData(), Msg.DataBean.class);
        String filename = "";
        String path = "";
        if (dataBean != null) {
            filename = dataBean.getFile_name();
            path = dataBean.getPath();
        }
        String fileNames = TextUtils.isEmpty(filename) ? DevicesUtils.getUUID() + ".mp3" : filename;
        IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), fileNames, path, dataBean != null ? dataBean.getOss_name() : "", 0, message.getSequenceId());
    }

    /**
     * 重新发送多张图片的消息
     *
     * @param message
     */
    public void reSendFileReq(Message message) {
        // Only files not yet flagged as uploaded are retried, so a 3-file message with 2 done
        // resends one. Files with a file_id go by id; the rest are uploaded again under their
        // stored oss_name and index.
        if (message == null) return;
        message.setStatus(MsgSendStatus.sending.value());
        message.setSequenceId(IMManager.getSequenceId());
        IMDBService.getInstance().updateMessage(message);//通过sequenceId去找数据库
        RxBus.get().post("SEND_MESSAGE_TAG", message);
        List<Msg.MultiFileBean> list = message.getFilesList();
        for (int i = 0; i < list.size(); i++) {
            Msg.MultiFileBean fileBean = list.get(i);
            if (fileBean.isUpToOssSuccess()) continue;
            if (!TextUtils.isEmpty(fileBean.getFile_id())) {
                sendFileWithId(message.getChatId(), fileBean, message.getSequenceId(), fileBean.getIndex());
            } else {
                IMHttpService.uploadFile2Ali(IMContext.instance().get(), message.getChatId(), fileBean.getFile_name(), fileBean.getFilePath(), fileBean.getOss_name(), fileBean.getIndex(), message.getSequenceId());
            }
        }
    }

    /**
     * Builds the send-by-id request for one file. Sizes are sent only for images and videos,
     * otherwise 0: w and h take the thumbnail size, file_w and file_h the full size.
     */
    private void sendFileWithId(String conversationId, Msg.MultiFileBean bean, int sequenceId, int index) {
        boolean isImageOrVideo = false;
        if (FileUtils.getFileEnumType(bean.getFile_name()) == FileUtils.FileEnumType.image || FileUtils.getFileEnumType(bean.getFile_name()) == FileUtils.FileEnumType.video) {
            isImageOrVideo = true;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("filename", bean.getFile_name());
        params.put("oss_name", bean.getOss_name());
        params.put("w", isImageOrVideo ? bean.getThumbnail_w() : 0);
        params.put("h", isImageOrVideo ? bean.getThumbnail_h() : 0);
        params.put("file_type", FileUtils.getFileSuffix(bean.getFile_name()));
        params.put("file_size", bean.getFile_size());
        params.put("file_w", isImageOrVideo ? bean.getWidth() : 0);
        params.put("file_h", isImageOrVideo ? bean.getHeight() : 0);
        // sequenceId and index travel with the request so the reply can be matched to the right
        // message and file slot.
        sendmsg(params, sequenceId, index);

    }

    /**
     * @param params
     * @param sequenceId  上传文件集合中的一个上传回调
     * @param index
     */
    public void sendmsg(Map<String, Object> params, final int sequenceId, final int index) {
        // A reply counts as success only when it is non-null and error_code is 0; anything else,
        // including onFail, marks the whole sequence id as failed.
        IMApiBase.conversationSendMsg(IMContext.instance().get(), params, new DefaultObserver<UpFileBean>() {
            @Override
            public void onFail(int code, String errmsg) {
                getInstance().uploadFileFail(sequenceId);
            }

            @Override
            public void onSuccess(UpFileBean bean) {
                if (bean != null && bean.getError_code() == 0) {
                    // The request index is stamped on the reply data because uploadFileCompleted
                    // matches results to file entries by index.
                    bean.getData().setIndex(index);
                    getInstance().uploadFileCompleted(bean, sequenceId);
                } else {
                    getInstance().uploadFileFail(sequenceId);
                }
            }
        });
    }

    /**
     * 消息与文件绑定
     */
    public void bingMsg(Message message) {
        // Does nothing unless the message has a server msg id and at least one file.
        if (message == null || TextUtils.isEmpty(message.getMsgId()) || message.getFilesList().isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        List<Msg.MultiFileBean> fileBeans = message.getFilesList();
        List<String> list = new ArrayList<>();
        // file_ids follow the order of the message's file list.
        for (Msg.MultiFileBean fileBean : message.getFilesList()) {
            list.add(fileBean.getFile_id());
        }
        params.put("file_ids", list);
        params.put("msg_id", message.getMsgId());
        params.put("desc", message.getDesc());
        Log.d(TAG,"消息与文件绑定:"+GsonUtils.toJson(list));
        // The outcome is only logged; a failure is not retried and the message is left unchanged.
        IMApiBase.bingMsg(IMContext.instance().get(), params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String errmsg) {
                Log.d(TAG,"绑定失败");
            }
            @Override
            public void onSuccess(BaseBean bean) {
                Log.d(TAG,"绑定成功");
            }
        });
    }

    /**
     * Upload results per sequence id, kept until getMessagCallback takes and removes them; static,
     * so one map serves every thread that reports results.
     */
    private static ConcurrentHashMap<Integer, List<UpFileBean.DataBean>> sCacheFileMap = new ConcurrentHashMap<>();

    /**
     * 文件上传全部返回
     */
    public void uploadFileCompleted(UpFileBeans dataBean, int sequenceId) {
        // A batch result replaces whatever was cached for the sequence id with the full file list,
        // then asks IMDBService for the message with flag 1.
        sCacheFileMap.put(sequenceId, dataBean.getData().getFiles());
        IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);
    }

    /**
     * 文件上传部分成功
     */
    public void uploadFileCompleted(UpFileBean dataBean, int sequenceId) {
        //先把本地的找出来
        //1)遍历 更新对象中的值
        //2)判断是否有多文件,全部上传成功
        List<UpFileBean.DataBean> upFileBeans = sCacheFileMap.get(sequenceId);
        // The first result for a sequence id starts a new list; later ones append, so a 3-file
        // message builds up to 3 entries.
        if (upFileBeans == null) {
            upFileBeans = new ArrayList<>();
        }
        upFileBeans.add(dataBean.getData());
        sCacheFileMap.put(sequenceId, upFileBeans);
        // If IMDBService's message cache has no entry for the sequence id, the result stays cached
        // and nothing else happens.
        if (IMDBService.getCacheMessageMap().containsKey(sequenceId)) {
            MessageManager messageManager = DBManagerFactory.getInstance().getMessageManager();
            // The cache value is the Message row id, used for the primary-key query.
            long id = IMDBService.getCacheMessageMap().get(sequenceId);
            QueryBuilder<Message> builder = messageManager.queryBuilder();
            WhereCondition condition = MessageDao.Properties.Id.eq(id);
            List<Message> list = builder.where(condition).list();
            if (list == null || list.isEmpty()) return;
            Message message = list.get(0);
            Msg.DataBean MsgData = GsonUtils.fromJson(message.getData(), Msg.DataBean.class);
            // Voice and single-image messages keep their one file in the top-level payload, so one
            // result completes them and the success lookup runs at once.
            if (message.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || MsgContentType.image.value().equals(message.getContentType())) {
                MsgData.setFile_id(dataBean.getData().getFile_id());
                MsgData.setFile_url(dataBean.getData().getFile_url());
                MsgData.setFile_name(dataBean.getData().getFile_name());
                message.setData(MsgData.toString());
                Log.e(TAG, "多文件分步上传之消息更新:" + GsonUtils.toJson(message));
                messageManager.saveOrUpdate(message);
                IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);
            } else {
                // Marks the first entry whose index matches the result and is not yet flagged,
                // copies the server file id, url and name into it, saves, and stops; a repeated
                // result for an already flagged index changes nothing.
                for (int i = 0; i < MsgData.getFiles().size(); i++) {
                    Msg.MultiFileBean fileBean = (Msg.MultiFileBean) MsgData.getFiles().get(i);
                    if (dataBean.getData().getIndex() == fileBean.getIndex()) {
                        if (!fileBean.isUpToOssSuccess()) {
                            fileBean.setUpToOssSuccess(true);
                            fileBean.setFile_id(dataBean.getData().getFile_id());
                            fileBean.setFile_url(dataBean.getData().getFile_url());
                            fileBean.setFile_name(dataBean.getData().getFile_name());
                            message.setData(MsgData.toString());
                            Log.e(TAG, "多文件分步上传之消息更新:" + GsonUtils.toJson(message));
                            messageManager.saveOrUpdate(message);
                            break;
                        }
                    }
                }
                if (message.getFilesList() == null || message.getFilesList().isEmpty()) return;
                // Counts flagged entries; only when all are flagged, e.g. 3 of 3, does the success
                // lookup run, while 2 of 3 waits for the next result.
                int index = 0;
                for (Msg.MultiFileBean fileBean : message.getFilesList()) {
                    if (fileBean.isUpToOssSuccess()) {
                        index++;
                    }
                }
                //文件上传成功后发送请求
                if (index == message.getFilesList().size()) {
                    IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 1);
                }
            }
        }
    }

    /**
     * Reports the sequence id with flag 0, the value getMessagCallback treats as failure.
     */
    public void uploadFileFail(int sequenceId) {
        IMDBService.getInstance().getUploadFileMessageBySeqId(sequenceId, 0);
    }

    /**
     * 上传文件后的回调
     */
    public void getMessagCallback(Message message, int status) {
        // status 0 means failure; any other value is taken as success and needs cached results for
        // the message's sequence id.
        if (message == null) return;
        Msg.DataBean dataBean = null;
        if (status == 0) {//文件上传失败
            if (!TextUtils.isEmpty(message.getData()))
                dataBean = GsonUtils.fromJson(message.getData(), Msg.DataBean.class);
            if (dataBean != null) {
                // On failure a random UUID is written as file_id, the message is marked failed,
                // saved and posted under SEND_MESSAGE_REPLY_TAG, and nothing is sent.
                dataBean.setFile_id(DevicesUtils.getUUID());
                message.setData(dataBean.toString());
            }
            message.setStatus(MsgSendStatus.failded.value());
            IMDBService.getInstance().updateMessage(message);
            RxBus.get().post("SEND_MESSAGE_REPLY_TAG", message);
            return;
        }
        List<UpFileBean.DataBean> upFileBeans = sCacheFileMap.get(message.getSequenceId());
        // Without cached results nothing is sent. The entry is removed before merging, so a
        // repeated success call for the same sequence id returns here.
        if (upFileBeans == null) return;
        sCacheFileMap.remove(message.getSequenceId());
        String data = message.getData();
        String subtype = message.getContentType();
        //解析并更新数据库
        if (!TextUtils.isEmpty(data))
            dataBean = GsonUtils.fromJson(data, Msg.DataBean.class);
        // Merging depends on subtype: image and voice take the first result; section does so only
        // for payload types file or image; files matches every result to the file with the same
        // index; any other subtype is sent unchanged.
        if (MsgContentType.image.value().equals(subtype)) {
            if (dataBean != null) {
                String fileUrl = "";
                String fileId = "";
                if (upFileBeans != null) {
                    fileUrl = upFileBeans.get(0).getFile_url();
                    fileId = upFileBeans.get(0).getFile_id();
                }
                dataBean.setFile_url(fileUrl);
                dataBean.setFile_id(fileId);
                dataBean.setSize(upFileBeans.get(0).getSize());//大文件size
                dataBean.setThumbnail_url(upFileBeans.get(0).getThumbnail_url());//缩略图
                message.setData(dataBean.toString());
            }
        } else if (MsgContentType.voice.value().equals(subtype)) {
            if (dataBean != null) {
                String fileUrl = "";
                String fileId = "";
                if (upFileBeans != null) {
                    fileUrl = upFileBeans.get(0).getFile_url();
                    fileId = upFileBeans.get(0).getFile_id();
                }
                dataBean.setFile_id(fileId);
                dataBean.setFile_url(fileUrl);
                // Voice keeps the uploaded url in both file_url and url.
                dataBean.setUrl(fileUrl);
                message.setData(dataBean.toString());
            }
        } else if (MsgContentType.section.value().equals(subtype)) {
            if (dataBean != null && ("file".equals(dataBean.getType()) || "image".equals(dataBean.getType()))) {
                String fileId = "";
                if (upFileBeans != null) {
                    fileId = upFileBeans.get(0).getFile_id();
                }
                dataBean.setFile_id(fileId);
                dataBean.setThumbnail_url(upFileBeans.get(0).getThumbnail_url());//缩略图
                dataBean.setFile_url(upFileBeans.get(0).getFile_url());
                dataBean.setHeight(upFileBeans.get(0).getFile_h());
                dataBean.setWidth(upFileBeans.get(0).getFile_w());
                dataBean.setThumdWidth(upFileBeans.get(0).getW());
                dataBean.setThumdHeight(upFileBeans.get(0).getH());
                message.setData(dataBean.toString());
            }
        } else if (MsgContentType.files.value().equals(subtype) && dataBean != null) {
            List<Msg.MultiFileBean> list = dataBean.getFiles();
            for (int i = 0; i < upFileBeans.size(); i++) {
                String fileId = upFileBeans.get(i).getFile_id();
                for (Msg.MultiFileBean fileBean : list) {
                    // A result whose index matches no file entry is dropped; e.g. results with
                    // indexes 0 and 2 fill entries 0 and 2 only.
                    if (upFileBeans.get(i).getIndex() == fileBean.getIndex()) {
                        fileBean.setFile_id(fileId);
                        fileBean.setThumbnail_url(upFileBeans.get(i).getThumbnail_url());//缩略图
                        fileBean.setFile_url(upFileBeans.get(i).getFile_url());
                        fileBean.setHeight(upFileBeans.get(i).getFile_h());
                        fileBean.setWidth(upFileBeans.get(i).getFile_w());
                        fileBean.setThumbnail_w(upFileBeans.get(i).getW());
                        fileBean.setThumbnail_h(upFileBeans.get(i).getH());
                    }
                }
            }
            message.setData(dataBean.toString());
        }
        Log.e(TAG, "文件上传成功,真正发消息处");
        Log.e(TAG, GsonUtils.toJson(message));
        Logger.json(GsonUtils.toJson(message));
        // The merged payload is saved before sending, so the stored record carries the server file
        // ids whatever the socket send returns.
        IMDBService.getInstance().updateMessage(message);//通过sequenceId去找数据库
        // The value returned by the socket send is not checked here.
        sendFileMessageReq(message);
    }

    /**
     * 单独发送文件消息
     *
     * @param message
     * @return
     */
    private int sendFileMessageReq(Message message) {
        // Rebuilds the outgoing Msg from the stored Message with android as platform, and sends it
        // packed with the same sequence id; returns whatever SocketClient.sendMsg returns.
        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setSubtype(message.getContentType());
        msg.setPlatform(MsgPlatform.android.value());
        msg.setConversation_id(message.getChatId());
        msg.setData(GsonUtils.fromJson(message.getData(), Msg.DataBean.class));
        int sequenceId = message.getSequenceId();
        msg.setSequenceId(sequenceId);
        msg.setCreateat(message.getTime());
        msg.setStatus(message.getStatus());
        msg.setDirection(message.getDirection());
        msg.setCreator_id(message.getSenderId());
        msg.setCreator_name(message.getSenderName());
        msg.setCreator_avatar(message.getSenderHeadImg());
        msg.setConversation_id(message.getChatId());
        msg.setConversation_name(message.getConversationName());
        msg.setConversation_type(message.getConversationType());
        // Push content is built from msg, so it comes after the other fields are filled in.
        msg.setPush_content(IMBuilder.buildPushContent(msg));
        msg.setUnread_num(message.getUnreadCount());
        int i = SocketClient.instance().sendMsg(new Packable<>(sequenceId, IMOperation.sendMsg, msg));
        return i;
    }

}

package com.ixtevan.im.activity.controller.reply;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpFileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.model.im.bean.SendReplyMsgBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends replies inside the thread shown by ReplyMessageActivity. Text is posted straight to the
 * backend. Audio and file content is first uploaded to OSS with a temporary STS token, then
 * registered with the backend to get a file_id, and only then sent as the reply.
 */
public class ReplySendMsgController {


    private String TAG = ReplySendMsgController.class.getSimpleName();
    private ReplyMessageActivity mActivity;

    public ReplySendMsgController(ReplyMessageActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(final String text) {
        MyProgressUtil.showProgress(mActivity, false);
        Msg textMsg = IMBuilder.buildTextMsg(text, "", mActivity.getConversation(), false);
        sendMessageWithHttp(textMsg);

    }

    /**
     * Links are sent through IMManager rather than sendMessageWithHttp, so no progress dialog is
     * shown and there is no result callback here.
     */
    public void sendHrefMessage(String href) {
        mActivity.getChatInputView().closeKeyBoard();
        boolean sendAllUser = mActivity.getChatInputView().isSendAllUser();
        IMManager.sendHrefReplyMessageReq(href, mActivity.getConversation(),
                mActivity.getMainMessageId(), mActivity.getThreadId(), sendAllUser);
    }

    public void sendAudioMessage(String fileName, final String filePath, int time) {
        MyProgressUtil.showProgress(mActivity, false);
        Msg audioMsg = IMBuilder.buildAudioMsg(fileName, filePath, time,
                mActivity.getConversationId(),
                mActivity.getConversationType(),
                mActivity.getConversationName());
        // Audio uploads under the oss_name built into the message, with index 0.
        uploadFile2Ali(audioMsg, fileName, filePath, audioMsg.getData().getOss_name(), 0);

    }

    /**
     * 发送文件路径到通信层发送消息，即文件要走上传流程
     *
     * @param paths
     */
    public void sendMessage(List<String> paths) {
        MyProgressUtil.showProgress(mActivity, false);
        if (paths == null || paths.isEmpty())
            return;
        for (String path : paths) {
            Msg msgData = IMBuilder.buildFilesMsg("",
                    path,
                    mActivity.getConversationId(),
                    mActivity.getConversationType(),
                    mActivity.getConversationName());
            // Each path builds its own message holding a single file. That is why the first file's
            // name and oss_name are used and the index is always 0.
            uploadFile2Ali(msgData,
                    ((Msg.MultiFileBean) msgData.getData().getFiles().get(0)).getFile_name(),
                    path, ((Msg.MultiFileBean) msgData.getData().getFiles().get(0)).getOss_name(), 0);
        }
    }

    /**
     * 发送id到通信层发送消息，即文件要走发送流程
     *
     * @param files
     */
    public void sendMessage(List<Msg.MultiFileBean> files, String desc) {
        MyProgressUtil.showProgress(mActivity, false);
        //文件按顺序分配下标
        for (int i = 0; i < files.size(); i++) {
            files.get(i).setIndex(i);
        }
        Msg msgData = IMBuilder.buildFilesMsg(desc,
                files,
                mActivity.getConversationId(),
                mActivity.getConversationType(),
                mActivity.getConversationName());
        for (Msg.MultiFileBean fileBean : files) {
            if (!TextUtils.isEmpty(fileBean.getFile_id())) {//发送消息
                // A file that already has a file_id skips the OSS upload and is only registered. A
                // mixed list feeds both kinds of result into the same msgData, so the all-uploaded
                // count covers both.
                sendFileWithId(msgData, mActivity.getConversationId(), fileBean, msgData.getSequenceId());
            } else {//上传到ali
                uploadFile2Ali(msgData,
                        fileBean.getFile_name(),
                        fileBean.getFilePath(),
                        fileBean.getOss_name(), fileBean.getIndex());
            }
        }

    }

    /**
     * 发送消息到通信后台
     *
     * @param msg
     */
    private void sendMessageWithHttp(final Msg msg) {
        MyProgressUtil.showProgress(mActivity, false);
        mActivity.getChatInputView().closeKeyBoard();
        // Prefixes push text so receivers see it is a reply.
        final String pushContent = ("[回复]" + IMBuilder.buildPushContent(msg, false));
        Map<String, Object> map = new HashMap<>();
        map.put("reply_msg_id", mActivity.getMainMessageId());
        map.put("thread_id", mActivity.getThreadId());
        // conversation_id is sent only when the message should also reach all users of the
        // conversation. Otherwise only the thread fields identify the target.
        if (mActivity.getChatInputView().isSendAllUser()) {
            map.put("conversation_id", mActivity.getConversationId());
        }
        // 含@的消息不带推送内容
        final String pushContentStr;
        // For text the @ check reads the text; for files it reads the description. Because the
        // "[回复]" prefix is always there, an empty pushContentStr can only mean the content
        // contains an @.
        if (MsgContentType.txt.value().equals(msg.getSubtype())) {
            pushContentStr = TextSpan.isContainAt(msg.getData().getText()) ? "" : pushContent;
        } else if (MsgContentType.files.value().equals(msg.getSubtype())) {
            pushContentStr = TextSpan.isContainAt(msg.getData().getDesc()) ? "" : pushContent;
        } else {
            pushContentStr = pushContent;
        }
        map.put("push_content",pushContentStr);
        map.put("push_title", msg.getPush_title());
        map.put("type", msg.getType());
        map.put("subtype", msg.getSubtype());
        map.put("data", msg.getData());
        // include_me is always 1 for replies sent from here.
        map.put("include_me", 1);

        IMApiBase.sendMessage(mActivity, map, new DefaultObserver<SendReplyMsgBean>() {
            @Override
            public void onSuccess(SendReplyMsgBean sendReplyMsgBean) {
                Msg sentMsg;
                if (sendReplyMsgBean.getData() != null && sendReplyMsgBean.getData().getMsg() != null) {
                    sentMsg = sendReplyMsgBean.getData().getMsg();
                } else {
                    sentMsg = null;
                }
                mActivity.sendMsgComplete(sentMsg);
                // An empty push content marks an @ message, so it is also sent as an @ command
                // with the conversation id filled in.
                if (TextUtils.isEmpty(pushContentStr) && sentMsg != null){
                    sentMsg.setConversation_id(mActivity.getConversationId());
                    IMManager.sendAtMessageCmd(sentMsg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mActivity.sendMsgFail(msg);

            }
        });

    }

    public void uploadFile2Ali(final Msg sendMsg, final String fileName, final String fileLoadPath, final String ossName, final int index) {
        IMApiBase.getAliToken(mActivity, new DefaultObserver<AliToken>() {

            @Override
            public void onSuccess(AliToken aliToken) {
                // The progress shown by the caller is hidden once the token arrives. It is shown
                // again just before the upload starts.
                MyProgressUtil.hideProgress();
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    final String access_key_id = aliToken.getData().getAccess_key_id();
                    final String access_key_secret = aliToken.getData().getAccess_key_secret();
                    String security_token = aliToken.getData().getSecurity_token();
                    final String endPoint = aliToken.getData().getEnd_point();
                    final String bucket = aliToken.getData().getBucket();

                    final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(access_key_id, access_key_secret, security_token);

                    final ClientConfiguration conf = new ClientConfiguration();
                    // Both timeouts are in milliseconds: 15 * 1000 = 15000, which is 15 seconds.
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                    MyProgressUtil.showProgress(mActivity, false);
                    // The OSS client is built and the upload is started off the main thread.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(mActivity, endPoint, credentialProvider, conf);
                            asyncPutFile(mActivity, sendMsg, mActivity.getConversationId(), fileName, fileLoadPath, ossName, bucket, oss, index);
                        }
                    });

                } else {
                    String msg = "发送失败，请稍后再试";
                    mActivity.sendMsgFail(msg);
                }
            }


            @Override
            public void onFail(int code, String msg) {
                mActivity.sendMsgFail(msg);
            }
        });
    }


    /**
     * 异步上传文件到阿里云，拿到file_id到conversationSendMsg接口发送消息
     *
     * @param conversationId 对话id群id/单聊id
     * @param fileName       带后缀的文件全名
     * @param localFile      文件在本地的路径
     * @param ossName        上传到oss的对象名
     * @param bucket
     * @param client
     */
    public void asyncPutFile(final Context context,
                             final Msg sendMsg,
                             final String conversationId,
                             final String fileName,
                             final String localFile,
                             final String ossName,
                             String bucket,
                             final OSS client,
                             final int index) {
        // An empty name or a missing local file fails before any network request is made.
        if (TextUtils.isEmpty(fileName)) {
            String msg = "发送失败，请稍后再试";
            mActivity.sendMsgFail(msg);
            return;
        }
        final File file = new File(localFile);
        if (!file.exists()) {
            String msg = "发送失败，请稍后再试";
            mActivity.sendMsgFail(msg);
            return;
        }
        final String fileSuffix = FileUtils.getFileSuffix(fileName);
        final FileUtils.FileEnumType fileEnumType = FileUtils.getFileEnumType(fileName);
        final long fileSize = FileUtils.getFileSize(localFile, fileEnumType);
        //上传的ObjectKey ，在对应的bucket下唯一
        // 构造上传请求。
        PutObjectRequest putRequest = new PutObjectRequest(bucket, ossName, localFile);
        // Asks OSS to verify the upload with a CRC64 checksum.
        putRequest.setCRC64(OSSRequest.CRC64Config.YES);
        client.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Registration happens only when the ETag is non-empty. With an empty ETag,
                // neither success nor failure is reported.
                if (request != null && !TextUtils.isEmpty(result.getETag())) {
                    //文件上传成功之后，发命令给自己的服务器，获取file_id
                    final Map<String, Object> map = new HashMap<>();
                    int w, h_, file_w, file_h;
                    //图片的大小
                    if (FileUtils.FileEnumType.video.equals(fileEnumType)) {
                        MediaUtils.VideoInfoBean videoInfoBean = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                        w = videoInfoBean.width;
                        h_ = videoInfoBean.height;
                        file_w = videoInfoBean.width;
                        file_h = videoInfoBean.height;
                    } else {
                        Map<String, Integer> sizeMap = new HashMap<>();
                        // Files that do not decode as bitmaps get 0 for every dimension.
                        // getScaleWAndH takes the height first, then the width.
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile);
                        if (bitmap != null) {
                            sizeMap = FileUtils.getScaleWAndH(bitmap.getHeight(), bitmap.getWidth());
                        }
                        // A missing key defaults to 0 rather than being unboxed from null.
                        w = sizeMap.get("w") == null ? 0 : sizeMap.get("w");
                        h_ = sizeMap.get("h") == null ? 0 : sizeMap.get("h");
                        file_w = bitmap == null ? 0 : bitmap.getWidth();
                        file_h = bitmap == null ? 0 : bitmap.getHeight();
                    }
                    map.put("conversation_id", conversationId);
                    map.put("filename", fileName);
                    map.put("oss_name", ossName);
                    map.put("w", w);
                    map.put("h", h_);
                    map.put("file_type", fileSuffix);
                    map.put("file_size", fileSize);
                    map.put("file_w", file_w);
                    map.put("file_h", file_h);
                    Log.e("IMHttpService", "发送文件信息到后台:" + GsonUtils.toJson(map));
                    IMApiBase.conversationSendMsg(context, map, new DefaultObserver<UpFileBean>() {

                        @Override
                        public void onSuccess(final UpFileBean upFileBean) {
                            // The OSS upload runs on a pool thread. The progress dialog and the
                            // message update are moved to the UI thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyProgressUtil.hideProgress();
                                    if (upFileBean != null && upFileBean.getError_code() == 0) {
                                        // The response carries the file's index so
                                        // uploadFileSuccess can match it to the right bean.
                                        upFileBean.getData().setIndex(index);
                                        uploadFileSuccess(sendMsg, upFileBean);
                                    } else {
                                        String msg = "发送失败，请稍后再试";
                                        mActivity.sendMsgFail(msg);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            mActivity.sendMsgFail(msg);

                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                String msg = "发送失败，请稍后再试";
                mActivity.sendMsgFail(msg);
            }
        });
    }

    /**
     * 文件在阿里云上传成功之后，发消息到后台
     *
     * @param msg
     * @param mUpFileBean
     */
    private void uploadFileSuccess(Msg msg, UpFileBean mUpFileBean) {
        String url;
        if (mUpFileBean.getData() != null) {
            url = mUpFileBean.getData().getFile_url();
        } else {
            url = "";
        }
        String file_id;
        if (mUpFileBean.getData() != null) {
            file_id = mUpFileBean.getData().getFile_id();
        } else {
            file_id = "";
        }
        String subtype = msg.getSubtype();
        Msg.DataBean data = msg.getData();
        // The image, voice and section branches each describe a single file, so the message is
        // sent as soon as its one upload finishes.
        if (MsgContentType.image.value().equals(subtype)) {//图片
            if (data != null) {
                data.setFile_url(url);
                data.setFile_id(file_id);
                data.setSize(mUpFileBean.getData().getSize());
                data.setThumbnail_url(mUpFileBean.getData().getThumbnail_url());
                msg.setData(data);
            }
            msg.getData().setFile_url(mUpFileBean.getData().getFile_url());
            sendMessageWithHttp(msg);
        } else if (MsgContentType.voice.value().equals(subtype)) {
            //语音
            if (data != null) {
                data.setFile_id(file_id);
                data.setFile_url(url);
                // Voice messages carry the file address in both file_url and url.
                data.setUrl(url);
                msg.setData(data);
            }
            msg.getData().setFile_url(mUpFileBean.getData().getFile_url());
            sendMessageWithHttp(msg);
        } else if (MsgContentType.section.value().equals(subtype)
                && data != null && ("file".equals(data.getType()) || "image".equals(data.getType()))) {
            //超链的消息
            data.setFile_id(file_id);
            data.setThumbnail_url(mUpFileBean.getData().getThumbnail_url());
            data.setFile_url(mUpFileBean.getData().getFile_url());
            data.setHeight(mUpFileBean.getData().getFile_h());
            data.setWidth(mUpFileBean.getData().getFile_w());
            data.setThumdWidth(mUpFileBean.getData().getW());
            data.setThumdHeight(mUpFileBean.getData().getH());
            msg.setData(data);
            msg.getData().setFile_url(mUpFileBean.getData().getFile_url());
            sendMessageWithHttp(msg);
        } else if (MsgContentType.files.value().equals(subtype)) {
            //多文件上传成功之后更新msg
            for (int i = 0; i < data.getFiles().size(); i++) {
                Msg.MultiFileBean fileBean = (Msg.MultiFileBean) data.getFiles().get(i);
                // Files are matched by the index given in sendMessage(files, desc). The
                // upToOssSuccess check keeps one bean from being filled twice. break stops at the
                // first match.
                if (fileBean.getIndex() == mUpFileBean.getData().getIndex()
                        && !fileBean.isUpToOssSuccess()) {
                    fileBean.setUpToOssSuccess(true);
                    fileBean.setThumbnail_url(mUpFileBean.getData().getThumbnail_url());
                    fileBean.setFile_id(mUpFileBean.getData().getFile_id());
                    fileBean.setFile_url(mUpFileBean.getData().getFile_url());
                    fileBean.setFile_name(mUpFileBean.getData().getFile_name());
                    fileBean.setHeight(mUpFileBean.getData().getFile_h());
                    fileBean.setWidth(mUpFileBean.getData().getFile_w());
                    fileBean.setThumbnail_w(mUpFileBean.getData().getW());
                    fileBean.setThumbnail_h(mUpFileBean.getData().getH());
                    Log.e(TAG, "多文件分步上传之消息更新:" + GsonUtils.toJson(msg));
                    break;
                }
            }
            int size = 0;
            if (data.getFiles() != null && !data.getFiles().isEmpty()) {
                for (Msg.MultiFileBean fileBean : (List<Msg.MultiFileBean>) data.getFiles()) {
                    if (fileBean.isUpToOssSuccess()) {
                        size = size + 1;
                    }
                }
                //当所有文件上传到ali的时候，发送消息
                if (size == data.getFiles().size()) {
                    sendMessageWithHttp(msg);
                }
            }
        }
    }


    /**
     * 文件已上传过阿里云，直接调后台接口发送
     *
     * @param sendMsg        发送的消息
     * @param conversationId 群组id，单聊id
     * @param fileBean
     * @param seqId
     */
    private void sendFileWithId(final Msg sendMsg, String conversationId, final Msg.MultiFileBean fileBean, final int seqId) {
        //发送文件信息之后，返回file_id
        final FileUtils.FileEnumType fileEnumType = FileUtils.getFileEnumType(fileBean.getFile_name());
        // Only images and videos report dimensions. Every other file type sends 0 for w, h, file_w
        // and file_h.
        final boolean isImageOrVideo = FileUtils.FileEnumType.image == fileEnumType || FileUtils.FileEnumType.video == FileUtils.getFileEnumType(fileBean.getFile_name());

        final Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("filename", fileBean.getFile_name());
        map.put("oss_name", fileBean.getOss_name());
        map.put("w", isImageOrVideo ? fileBean.getThumbnail_w() : 0);
        map.put("h", isImageOrVideo ? fileBean.getThumbnail_h() : 0);
        map.put("file_type", FileUtils.getFileSuffix(fileBean.getFile_name()));
        map.put("file_size", fileBean.getFile_size());
        map.put("file_w", isImageOrVideo ? fileBean.getWidth() : 0);
        map.put("file_h", isImageOrVideo ? fileBean.getHeight() : 0);

        // Registration uses the IMContext context rather than the activity.
        IMApiBase.conversationSendMsg(IMContext.instance().get(), map, new DefaultObserver<UpFileBean>() {
            @Override
            public void onSuccess(UpFileBean mUpFileBean) {
                if (mUpFileBean != null && mUpFileBean.getError_code() == 0 ) {
                    mUpFileBean.getData().setIndex(fileBean.getIndex());
                    uploadFileSuccess(sendMsg,mUpFileBean);
                } else {
                    mActivity.sendMsgFail("发送失败，请稍后再试");
                }
            }
            @Override
            public void onFail(int code, String msg) {
                mActivity.sendMsgFail(msg);
                // Only this failure path also tells IMFileMessageService about the message's
                // sequence id.
                IMFileMessageService.getInstance().uploadFileFail(seqId);
            }
        });
    }

}

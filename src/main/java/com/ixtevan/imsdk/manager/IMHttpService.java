/*
 * Uploads a local file to OSS object storage and then reports the file's metadata, or the failure,
 * to IMFileMessageService. The flow starts in uploadFile2Ali. It fetches temporary STS credentials
 * through IMApiBase.getAliToken. It then builds an OSS client on a ThreadPoolUtil worker and hands
 * off to asyncPutImage, which starts a CRC64-checked put. On success it measures the file's
 * dimensions and passes a metadata map to sendmsg along with seqId and index. A failed token
 * request, a bad token response or a failed put each call uploadFileFail(seqId). The singleton
 * part keeps no state of its own.
 */
package com.ixtevan.imsdk.manager;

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
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IMHttpService implements IIMService {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile IMHttpService mInstance;

    private IMHttpService() {
        create();
    }

    /**
     * Only forces the singleton to be built, which runs create().
     */
    public static void init() {
        getInstance();
    }

    public static void exit() {
        // Goes through getInstance, so calling exit before init builds an instance just to destroy
        // it.
        getInstance().destroy();
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static IMHttpService getInstance() {
        if (mInstance == null) {
            synchronized (IMHttpService.class) {
                if (mInstance == null) {
                    mInstance = new IMHttpService();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Static and independent of the singleton. The seqId identifies the upload in every success
     * and failure report, and index is passed through unchanged to sendmsg.
     */
    public static void uploadFile2Ali(final Context context, final String conversationId, final String fileName, final String filePath, final String ossName, int index, final int seqId) {
        IMApiBase.getAliToken(context, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed token request is reported as a failed upload for this seqId.
                IMFileMessageService.getInstance().uploadFileFail(seqId);
            }

            @Override
            public void onSuccess(final AliToken bean) {
                // A non-zero error_code or missing data counts as failure, just like a failed
                // request.
                if (bean.getError_code() == 0 && bean.getData() != null) {
                    final String access_key_id = bean.getData().getAccess_key_id();
                    final String access_key_secret = bean.getData().getAccess_key_secret();
                    final String security_token = bean.getData().getSecurity_token();
                    final String endPoint = bean.getData().getEnd_point();
                    final String bucket = bean.getData().getBucket();
                    final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(access_key_id, access_key_secret, security_token);
                    final ClientConfiguration conf = new ClientConfiguration();
                    // The timeouts are in milliseconds, so 15 * 1000 gives 15000 ms for both
                    // connecting and socket reads.
                    conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                    // Client construction and the put are moved off the thread that delivers the
                    // token callback.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(context.getApplicationContext(), endPoint, credentialProvider, conf);
                            // Argument order differs from this method's own signature:
                            // asyncPutImage takes seqId before index.
                            asyncPutImage(context, conversationId, fileName, filePath, ossName, seqId, index, bucket, oss);
                        }
                    });
                } else {
                    IMFileMessageService.getInstance().uploadFileFail(seqId);
                }
            }
        });
    }


    /**
     * Both early returns below exit without calling sendmsg or uploadFileFail.
     */
    public static void asyncPutImage(final Context context, final String conversationId, final String fileName, final String localFile, final String ossName
            , final int seqId, final int index, final String bucketName, OSS oss) {
        if (fileName.equals("")) {
            return;
        }
        final File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        final String fileSuffix = FileUtils.getFileSuffix(fileName);
        final FileUtils.FileEnumType fileEnumType = FileUtils.getFileEnumType(fileName);
        // The size is computed before the put starts, based on the type inferred from the file
        // name's suffix.
        final long fileSize = FileUtils.getFileSize(localFile, fileEnumType);
        PutObjectRequest put = new PutObjectRequest(bucketName, ossName, localFile);
        // 使用CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());

                Log.d("RequestId", result.getRequestId());
                // A success callback with an empty ETag produces no report at all.
                if (request != null && !TextUtils.isEmpty(result.getETag())) {
                    Map<String, Object> map = new HashMap<>();

                    int screenW = 0;
                    int screenH = 0;
                    int srcW = 0;
                    int srcH = 0;
                    // For video, the display size and the source size are both the raw video
                    // dimensions.
                    if (FileUtils.FileEnumType.video.equals(fileEnumType)) {
                        //视频
                        MediaUtils.VideoInfoBean videoInfo = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                        screenW = videoInfo.width;
                        screenH = videoInfo.height;
                        srcW = videoInfo.width;
                        srcH = videoInfo.height;
                    } else {
                        Map<String, Integer> wh = new HashMap<>();
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile);
                        if (bitmap != null) {
                            // Arguments go in height-then-width order. The result map is read by
                            // the keys "w" and "h" just below.
                            wh = FileUtils.getScaleWAndH(bitmap.getHeight(), bitmap.getWidth());
                        }
                        // If the image could not be decoded, wh stays empty and both scaled values
                        // fall back to 0. srcW and srcH also become 0 in that case.
                        screenW = (wh.get("w") == null ? 0 : wh.get("w"));
                        screenH = (wh.get("h") == null ? 0 : wh.get("h"));
                        srcW = bitmap != null ? bitmap.getWidth() : 0;
                        srcH = bitmap != null ? bitmap.getHeight() : 0;
                    }
                    map.put("conversation_id", conversationId);
                    map.put("filename", fileName);
                    map.put("oss_name", ossName);
                    map.put("w", screenW);
                    map.put("h", screenH);
                    map.put("file_type", fileSuffix);
                    map.put("file_size", fileSize);
                    map.put("file_w", srcW);
                    map.put("file_h", srcH);
                    Log.e("IMHttpService", "发送文件信息到后台:" + GsonUtils.toJson(map));
                    IMFileMessageService.getInstance().sendmsg(map, seqId, index);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both client-side and server-side exceptions lead to the same failure report.
                IMFileMessageService.getInstance().uploadFileFail(seqId);
            }
        });

    }

}

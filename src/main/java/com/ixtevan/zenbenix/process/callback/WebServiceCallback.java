/*
 * Handles messages that another process sends in, each identified by an integer code, and replies
 * through ProcessManager.sendMessage2Client. Most branches either fill in or act on the incoming
 * ProcessBean and send it back under the same code, or start an activity, a share or a network
 * call without replying. Network branches return at once, and their replies come later from
 * DefaultObserver callbacks. A file upload runs in a chain: upFile gets a temporary OSS token,
 * uploads the file on a pool thread, builds a WebViewOABean JSON with buildImageData and
 * buildUploadImageData, and posts the 502 reply through the main-thread handler.
 */
package com.ixtevan.zenbenix.process.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.process.ProcessManager;
import com.ixtevan.zenbenix.process.abs.AbsServiceCallback;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.process.bean.TestProcessBean;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.ShareUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.widget.bean.WebViewOABean;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.im.widget.bean.WebviewOACallbackData;
import com.ixtevan.im.widget.bean.WebviewOAData;
import com.ixtevan.im.widget.bean.WebviewOAImagesBean;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.debug.DebugActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：主进程对自定义的web进程发送进来的消息进行处理
 */

public class WebServiceCallback extends AbsServiceCallback {

    /**
     * Used to start activities, load images with Glide, show the progress dialog and call the API
     * helpers.
     */
    private Context context;
    /**
     * Bound to the main looper. The OSS upload callback runs off the main thread, and this handler
     * moves the 502 reply back onto the main thread.
     */
    private Handler handler;
    public WebServiceCallback(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Dispatches on the process code. The reply code matches the request code, except a failed 604
     * preview lookup, which is answered with 605. Branches 502 and 603 cast without an instanceof
     * check, so they require a ProcessBean payload.
     */
    @Override
    public void onProcessCallback(int process, Object processBean) {
        // Only an Integer payload gets a reply. It is echoed back inside a new TestProcessBean
        // under code 100, and any other payload type is dropped.
        if (100 == process) {
            if (processBean instanceof Integer) {
                int type = (int) processBean;
                ProcessManager.sendMessage2Client(100,
                        new TestProcessBean(type, "马云"));
            }
        } else if (200 == process) {
            // 跳转到DebugActivity
            Intent intent = new Intent(context, DebugActivity.class);
            // The context need not be an Activity, and starting an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if (500 == process) {
                // 获取授权token
                if (processBean instanceof ProcessBean) {
                    ((ProcessBean) processBean).setAuthToken(IMToken.init().getCwssoTokenVal());
                    // The same object goes back with only the token set, so every other field the
                    // client sent comes back unchanged.
                    ProcessManager.sendMessage2Client(500,
                            processBean);
                }
        }else if (501 == process) {
                // 初始化：补全授权token和当前用户信息
                if (processBean instanceof ProcessBean) {
                    // Fills in the token, workspace user, UUID, name and phone on the client's own
                    // bean, then returns it under 501.
                    ProcessBean processBean_ = (ProcessBean) processBean;
                    processBean_.setAuthToken(IMToken.init().getCwssoTokenVal());
                    processBean_.setCompanyId(Workspace.WORKSPACE_USER);
                    processBean_.setUserUuid(SharedPreferencesUtil.instance().getUUid());
                    // The name is set only when person info is loaded. Otherwise the bean keeps
                    // whatever name the client sent.
                    if(IMToken.init().getPersonInfoBean()!=null) {
                        processBean_.setUserName(IMToken.init().getPersonInfoBean().getName());
                    }
                    processBean_.setUserPhone(SharedPreferencesUtil.instance().getPhoneNum());
                    ProcessManager.sendMessage2Client(501,
                            processBean);
                }
        }else if (502 == process) {
                // 文件上传
                ProcessBean mProcessBean = (ProcessBean) processBean;
                // Nothing is sent back here. The 502 reply comes later from upFile, and only after
                // the upload succeeds.
                upFile(mProcessBean.getFileName(), mProcessBean.getFileUri(),mProcessBean.getRequestCode());
        }else if (601 == process) {
                // Code 601 closes the other activities through AppManager and sends no reply.
                AppManager.getAppManager().finishOtherActivity();
        }else if (602 == process) {
            // 主页切换到消息页
            RxBus.get().post("MAIN_SWITCH_MESSAGE_TAB","");
        }else if (603 == process) {
                // 分享
                ProcessBean bean = (ProcessBean) processBean;
                // The bean's position is used as the share category passed to
                // ShareUtils.shareImage.
                int category = bean.getPosition();
                // With disk caching off, the share picture is fetched again on each share.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                // An empty pic falls back to the bundled icon_share drawable. The share starts
                // only in onResourceReady, so it waits until the bitmap has loaded.
                Glide.with(context).asBitmap().load(!TextUtils.isEmpty(((ProcessBean) processBean).getWebviewJsRequestBean().getData().getPic()) ?
                        ((ProcessBean) processBean).getWebviewJsRequestBean().getData().getPic()
                        : com.ixtevan.zenbenix.R.drawable.icon_share).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The type, title, detail and link all come from the same request data as
                        // the picture.
                        ShareUtils.shareImage(context,
                                bean.getWebviewJsRequestBean().getData().getType()
                                , bean.getWebviewJsRequestBean().getData().getTitle()
                               , bean.getWebviewJsRequestBean().getData().getDetail()
                               , bean.getWebviewJsRequestBean().getData().getLink(),
                                resource,category);
                    }
                });
        } else if (604 == process) {
            //获取文件的在线预览地址，失败时改用原生预览
            if (processBean instanceof ProcessBean) {
                ProcessBean processBean_ = (ProcessBean) processBean;
                WebviewJsRequestBean webviewJsRequestBean = processBean_.getWebviewJsRequestBean();
                // A missing request bean, data object or url ends the branch with no reply at all,
                // not even 605.
                if (webviewJsRequestBean == null
                   || webviewJsRequestBean.getData() == null
                   || TextUtils.isEmpty(webviewJsRequestBean.getData().getUrl()))
                return;
                // If encoding throws, encodeName stays empty and the preview request still goes
                // out.
                String encodeName = "";
                try {
                     // Form-style encoding: a file name "a b.pdf" is sent as "a+b.pdf".
                     encodeName = URLEncoder.encode(webviewJsRequestBean.getData().getFile_name(), "UTF-8");
                } catch (Exception e) {
                }
                // The server is asked to turn the file url and encoded name into a preview
                // address, and both outcomes reply to the client.
                HttpCompanyApi.h5PreviewUrl(webviewJsRequestBean.getData().getUrl(), encodeName,new DefaultObserver<OssFilePreviewBean>() {

                    @Override
                    public void onFail(int code, String msg) {
                        // On a request failure the bean goes back unchanged under 605.
                        ProcessManager.sendMessage2Client(605, processBean);
                    }

                    @Override
                    public void onSuccess(OssFilePreviewBean entity) {
                        // Success needs a non-empty data string. The preview address then replaces
                        // fileUri in the bean before the 604 reply, and an empty result is treated
                        // like a failure (605).
                        if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                            processBean_.setFileUri(entity.getData());
                            ProcessManager.sendMessage2Client(604, processBean);
                        } else {
                            ProcessManager.sendMessage2Client(605, processBean);
                        }
                    }
                });
            }
        } else if (701 == process) {
            // 取消收藏文件
            if (processBean instanceof ProcessBean) {
                ProcessBean processBean_ = (ProcessBean) processBean;
                // The progress dialog is shown before the request starts.
                MyProgressUtil.showProgress(context);
                // The file is identified by chat id and file id.
                IMApiBase.cancelCollectFile(context, processBean_.getChatId(),processBean_.getFileId(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean entity) {
                        ToastUtils.showToast("文件取消收藏成功");

                        // Only success shows a toast and replies 701 with the same bean. onFail
                        // sends nothing.
                        ProcessManager.sendMessage2Client(701, processBean_);
                    }
                });
            }

        }  else if (702 == process) {
            // 收藏文件
            if (processBean instanceof ProcessBean) {
                  ProcessBean processBean_ = (ProcessBean) processBean;
                  MyProgressUtil.showProgress(context);
                // Uses the same chat id and file id pair as the cancel call above.
                IMApiBase.collectFile(context, processBean_.getChatId(),processBean_.getFileId(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean entity) {


                        // Replies 702 on success, without a toast. Failure sends nothing.
                        ProcessManager.sendMessage2Client(702, processBean_);
                    }
                });
            }
        } else if (703 == process) {
            // 文件重命名
            if (processBean instanceof ProcessBean) {
             ProcessBean processBean_ = (ProcessBean) processBean;
                  MyProgressUtil.showProgress(context);

                // The bean's fileName is sent as the new name for the file with fileId.
                IMApiBase.fileRename(context, processBean_.getFileName(),processBean_.getFileId(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean entity) {

                        ToastUtils.showToast("修改成功");
                        // Replies 703 with the unchanged bean after the toast.
                        ProcessManager.sendMessage2Client(703, processBean_);
                    }
                });
            }
        }else if(704==process){
            // 转发文件
            if(processBean instanceof ProcessBean){
                ProcessBean bean = (ProcessBean) processBean;
                // Hands the bean's multi-file list to the friend-choice share screen. No reply is
                // sent.
                IMRouter.startShareChoiceFriendActivity(context,true,bean.getMultiFile(),true);
            }
        }else if(801==process){
            // 打开分享页
            if(processBean instanceof ProcessBean){
                ProcessBean bean = (ProcessBean) processBean;
                // The text and entity UUID travel to CompanyShareActivity as intent extras, under
                // the keys below.
                final String shareText = bean.getCommonText();
                final String entityUuid = bean.getEntityUuid();
                Intent intent = new Intent(context, CompanyShareActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isStartShareActivity",true);
                intent.putExtra("shareText",shareText);
                intent.putExtra("entityUuid",entityUuid);
                context.startActivity(intent);
            }
        }
    }
    /**
     * 文件上传
     */
    private void upFile(String fileName, String fileUri, int requestCode) {

        // Step one of the upload: fetch temporary OSS credentials. Everything after this depends
        // on a successful token result.
        IMApiBase.getAliToken(context, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {

                // A token failure is only logged, and the client gets no 502 reply.
                Logger.e("文件上传:" + msg);
            }

            @Override
            public void onSuccess(AliToken result) {
                // The upload continues only when error_code is 0 and data is present. Otherwise
                // the callback ends silently.
                if (result.getError_code() == 0) {
                    if (result.getData() != null) {
                        String accessKeyId = result.getData().getAccess_key_id();
                        String accessKeySecret = result.getData().getAccess_key_secret();
                        String securityToken = result.getData().getSecurity_token();
                        final String endPoint = result.getData().getEnd_point();
                        String bucketName = result.getData().getBucket();
                        //此处为服务端授权
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        // The object key is generated from the local file's extension only, so the
                        // stored name differs from fileName.
                        String fileExt = FileUtils.getFileSuffix(fileName);
                        final String aLiYunFileName = IMFileMessageService.newOssName(fileExt);

                        //开始上传
                        final PutObjectRequest put = new PutObjectRequest(bucketName, aLiYunFileName, fileUri);
                        // With CRC64 on, the SDK checks the uploaded data against the server's
                        // checksum.
                        put.setCRC64(OSSRequest.CRC64Config.YES);

                        // The client is built and the upload started on a pool thread, not on the
                        // thread running the token callback.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                // A new OSSClient is created for each upload, using the
                                // application context.
                                OSSClient oss = new OSSClient(AndroidApplication.getContext().getApplicationContext(), endPoint, credentialProvider, conf);
                                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult putResult) {
                                        // The public address is host + "/" + object key. For
                                        // example, host "h" and key "k.jpg" give "h/k.jpg".
                                        final String mIconUrl = result.getData().getHost() + "/" + aLiYunFileName;

                                        // The uploaded file is decoded only to read its size in
                                        // pixels. A file that is not an image gives null, and
                                        // width and height stay 0.
                                        Bitmap bmp = BitmapFactory.decodeFile(fileUri);
                                        // The image type is taken from the generated object key,
                                        // not from the original file name.
                                        String name = FileUtil.getFormatName(aLiYunFileName);
                                        int imagesHeight = 0;
                                        int imagesWidth = 0;
                                        if(bmp!=null) {
                                            imagesWidth = bmp.getWidth(); // 图片宽度
                                            imagesHeight = bmp.getHeight(); // 图片高度
                                        }
                                        String size = FileSizeUtil.getAutoFileOrFilesSize(fileUri);
                                        final List<WebviewOAImagesBean> mWebviewOAImagesBean = buildImageData(fileName,
                                                name, mIconUrl, request.getObjectKey(),
                                                size, imagesWidth, imagesHeight);

                                        WebViewOABean mOABean;
                                        // requestCode 202 gives callback id "4" and handler
                                        // "photoGraph". Any other code gives "1" and "pickImage".
                                        if (requestCode == 202) {
                                            mOABean = buildUploadImageData(mWebviewOAImagesBean, "4", "photoGraph");
                                        } else {
                                            mOABean = buildUploadImageData(mWebviewOAImagesBean, "1", "pickImage");
                                        }
                                        // The bitmap is freed here, since only its dimensions were
                                        // needed.
                                        if (bmp!=null&&!bmp.isRecycled()) bmp.recycle();
                                        // Serialising on the upload thread means the main-thread
                                        // runnable carries only a string.
                                        final String oaBeanData = GsonUtils.toJson(mOABean);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A fresh bean carries just the request code and the
                                                // JSON, so no other client fields come back.
                                                ProcessBean processBean = new ProcessBean();
                                                processBean.setRequestCode(requestCode);
                                                processBean.setmWebViewOABean(oaBeanData);
                                                ProcessManager.sendMessage2Client(502,
                                                        processBean);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        // On upload failure the progress dialog is hidden and no
                                        // 502 reply is sent.
                                        MyProgressUtil.hideProgress();

                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Nests the images as bean.callbackData.data.images, with error_code fixed at 0, and tags the
     * bean with the callback id and handler name that select the web-side handler.
     */
    public WebViewOABean buildUploadImageData(List<WebviewOAImagesBean> images, String callbackID,
                                              String handleName) {

        WebviewOAData mOAData = new WebviewOAData();
        mOAData.setImages(images);
        WebviewOACallbackData mOACallbackData = new WebviewOACallbackData();
        mOACallbackData.setError_code(0);
        mOACallbackData.setData(mOAData);
        WebViewOABean mWebViewBean = new WebViewOABean();
        mWebViewBean.setCallbackId(callbackID);
        mWebViewBean.setHandlerName(handleName);

        mWebViewBean.setCallbackData(mOACallbackData);
        return mWebViewBean;
    }

    /**
     * Always returns a one-element list. type is whatever format name the caller passes, and size
     * is the preformatted size string.
     */
    public List<WebviewOAImagesBean> buildImageData(String filename, String type, String url,
                                                    String key, String size, int width, int height) {
        List<WebviewOAImagesBean> images = new ArrayList<>();
        WebviewOAImagesBean mWebviewOAImagesBean = new WebviewOAImagesBean();
        mWebviewOAImagesBean.setName(filename);
        mWebviewOAImagesBean.setType(type);
        mWebviewOAImagesBean.setUrl(url);
        mWebviewOAImagesBean.setKey(key);
        mWebviewOAImagesBean.setWidth(width);
        mWebviewOAImagesBean.setHeight(height);
        mWebviewOAImagesBean.setSize(size);

        images.add(mWebviewOAImagesBean);
        return images;
    }
}

/*
 * Hosts an X5 WebView page inside a fragment and serves as the native end of a JavaScript bridge.
 * Page requests arrive through WebviewJSCallBack and reach the listener installed in
 * initWebviewJs. Several of them are turned into numbered Handler messages, and mHandler carries
 * them out. Answers go back by evaluating JavaScript, either JavascriptBridge.nativeInvoke with a
 * callbackId/handlerName bean or window.JSBridge._handleMessageFromNative. Files from the camera,
 * gallery or system picker come back through onActivityResult, which either answers the WebView's
 * pending file-chooser callback or uploads the file to OSS and posts the resulting JSON to the
 * page. onCreateView must run first: it reads the arguments, picks the bridge name and installs
 * the clients before loading the URL, and onDestroyView undoes the WebView and RxBus setup.
 */
package com.ixtevan.im.fragment.company;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.PayUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.company.AddTeamListActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.view.WebViewProgressBar;
import com.ixtevan.im.activity.file.SystemFileSelectorActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.im.utils.FileUriToPathUtils;
import com.ixtevan.im.utils.LocationUtils;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.SoftKeyBoardListener;
import com.ixtevan.im.widget.MyX5Webview;
import com.ixtevan.im.widget.bean.LocationInfoBean;
import com.ixtevan.im.widget.bean.WebViewOABean;
import com.ixtevan.im.widget.bean.WebviewJSCallBack;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.im.widget.bean.WebviewJsResponseBean;
import com.ixtevan.im.widget.bean.WebviewOACallbackData;
import com.ixtevan.im.widget.bean.WebviewOAData;
import com.ixtevan.im.widget.bean.WebviewOAImagesBean;
import com.ixtevan.im.widget.bean.WebviewOAPunchClockBean;
import com.ixtevan.im.widget.bean.WebviewUserInfoBean;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IIMService;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.debug.DeveloperUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife fills the four view fields in onCreateView, so they are null until then; webView is
 * set back to null in onDestroyView, which is why several callbacks check it first.
 */
public class WorkLineWebFragment extends Fragment {
    @BindView(R.id.webView)
    MyX5Webview webView;
    @BindView(R.id.progressBar)
    WebViewProgressBar progressBar;
    @BindView(R.id.fullscreenFrame)
    FrameLayout videoFrame;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    /**
     * Starting URL from the arguments. It selects the bridge name in initData and the user agent
     * in onCreateView. onPageFinished also uses it to decide whether to ask the host for company
     * info.
     */
    private String url = "";
    private View mView;
    private WorkLineFragmentCallBack workLineFragmentCallBack;
    private RxPermissions rxPermissions;
    /**
     * Identifies this page in WEB_VIEW_PAGENOTICE events and is handed to child
     * WorkLineWebActivity pages as "rxcode"; Bundle.getLong yields 0 when the one-argument
     * getInstance was used.
     */
    private long RXCODE;
    private Context mContext;
    /**
     * JavaScript interface name, chosen in initData from the URL; it must be set before
     * initWebviewJs registers the interface under it.
     */
    private String jsBridge;
    /**
     * Rx code of the page that opened this one; pageNotice posts it so that page's fragment, whose
     * RXCODE matches, tells its own page the next page closed.
     */
    private long previousRxcode;
    private String processRequestId;
    /**
     * Request codes for native uploads (200 camera, 201 gallery, 202 punch-clock photo); they must
     * stay distinct from every other code handled in onActivityResult.
     */
    private int REQUESTTAKEPHOTO = 200;
    private int REQUESTPHOTO = 201;
    private final int REQUESTPUNCHPHOTO = 202;
    /**
     * Path of the last camera output written by openCamera. onActivityResult reads it back for
     * REQUESTTAKEPHOTO, REQUESTPUNCHPHOTO and SLECT_CAMERA_REQUEST_CODE, so a newer openCamera
     * replaces the path an older result would use.
     */
    public String pathUrl;
    /**
     * Emptied each time an upload result (message 104) is delivered to the page.
     */
    List<WebviewOAImagesBean> mImageDataList;
    /**
     * Subscription for the storage-permission request made by the file chooser; each chooser call
     * replaces it.
     */
    private Disposable disposable;
    /**
     * Pending file-chooser callback from the page. Every branch answers it at most once and then
     * sets it to null, with null as the answer on cancel or denial, so a later result finds
     * nothing to answer.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final int uploadSysFileCode = 400;//上传系统文件

    public MyX5Webview getWebView() {
        return webView;
    }

    /**
     * The fullscreen video view while one is showing; non-null means a second onShowCustomView is
     * refused.
     */
    private View mCustomView;

    public void setWorkLineFragmentCallBack(WorkLineFragmentCallBack workLineFragmentCallBack) {
        this.workLineFragmentCallBack = workLineFragmentCallBack;
    }

    /**
     * Creates the fragment with only a URL; the rx codes then read as 0 and processRequestId as
     * null in onCreateView.
     */
    public static WorkLineWebFragment getInstance(String url) {
        WorkLineWebFragment workLineWebFragment = new WorkLineWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        workLineWebFragment.setArguments(bundle);
        return workLineWebFragment;
    }

    /**
     * Creates the fragment with the URL plus the rx codes that link it to its opener for
     * page-close notices and the request id handed to the bridge.
     */
    public static WorkLineWebFragment getInstance(String url,
                                                  long rxCode,
                                                  long previousRxcode,
                                                  String processRequestId) {
        XLogUtils.i("WorkLineWebFragment url:" + url);
        WorkLineWebFragment workLineWebFragment = new WorkLineWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("rxCode", rxCode);
        bundle.putLong("previousRxcode", previousRxcode);
        bundle.putString("processRequestId", processRequestId);
        workLineWebFragment.setArguments(bundle);
        return workLineWebFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the activity's inflater and binds views before anything touches webView or
        // progressBar.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_worklineweb, container, false);
        ButterKnife.bind(this, mView);
        // Arguments are read before initData because both the bridge name and the user-agent
        // choice depend on url.
        url = getArguments().getString("url");
        RXCODE = getArguments().getLong("rxCode");
        previousRxcode = getArguments().getLong("previousRxcode");
        processRequestId = getArguments().getString("processRequestId");
        mContext = getContext();
        // Registration lets pageNotice receive WEB_VIEW_PAGENOTICE; onDestroyView unregisters it.
        RxBus.get().register(this);
        rxPermissions = new RxPermissions(this);
        initData();
        // Pushes the stored login token into the WebView cookies before the first load so the page
        // starts authenticated.
        new LoginAndRegisterPresenter().synCookies2(MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.TOKEN));
        // The JavaScript interface and the clients are installed before loadUrl so the first page
        // can already call the bridge.
        initWebviewJs();
        webView.loadUrl(url);
        progressBar.startProgress();
        /**适配PC*/
        String userAgentString = webView.getSettings().getUserAgentString();
        Log.e("mwebview", "webView User Agent:" + userAgentString);
        // Contract pages get a fixed desktop user agent. The phone agent is saved under
        // "userAgentPhone" first, unless the current agent already is the desktop one, so it is
        // not overwritten with it. Example: phone agent A opens a contract page, A is saved and
        // the agent becomes PCDesc; a later ordinary page finds A saved and restores it.
        if (url.startsWith("https://test.workline.example/contracts") ||
                url.startsWith("https://www.workline.example/contracts")) {
            String PCDesc = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36; YwkContainer";
            if (!PCDesc.equals(userAgentString)) {
                MMKVUtils.putString("userAgentPhone", userAgentString);
            }
            webView.getSettings().setUserAgentString(PCDesc);
        } else {
            // For other pages a saved phone agent is restored; on the first run nothing is saved
            // yet, so the current agent is stored for later contract visits.
            String agent = MMKVUtils.getString("userAgentPhone");
            if (TextUtils.isEmpty(agent)) {
                MMKVUtils.putString("userAgentPhone", webView.getSettings().getUserAgentString());
            } else {
                webView.getSettings().setUserAgentString(agent);
            }
        }
        return mView;
    }

    /**
     * Wires the page's bridge calls to native actions, forwards keyboard events to the page, and
     * installs the chrome client (file chooser, title, progress, fullscreen video) and the page
     * client (scheme filter, load hooks).
     */
    private void initWebviewJs() {
        PayUtils.init(getActivity());
        // The bridge object carries processRequestId and sends each page call to the listener
        // below; whether a call comes in on the main thread depends on that class, so UI work is
        // posted to mHandler or runOnUiThread.
        WebviewJSCallBack webviewJSCallBack = new WebviewJSCallBack(mContext, webView);
        webviewJSCallBack.setProcessRequestId(processRequestId);
        webviewJSCallBack.setWebviewJsLisenter(new WebviewJSCallBack.WebviewJsLisenter() {
            @Override
            public void loadUrl(WebviewJsRequestBean obj) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.loadUrl(obj);
                }
            }

            @Override
            public void showShareDialog(WebviewJsRequestBean obj, int type) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.showShareDialog(obj, type);
                }
            }

            @Override
            public void jumpDownloadGaoDe() {
                webView.loadUrl("https://wap.amap.com");
            }

            @Override
            public void jumpLogin() {
                LoginNewActivity.open(mContext, 0);
            }

            @Override
            public void getPhoneInfo() {
                // Message 105 starts location, which ends with message 106 sending the punch-clock
                // data to the page.
                Message message = new Message();
                message.what = 105;
                mHandler.sendMessage(message);
            }

            @Override
            public void photoGraph() {
                Message message = new Message();
                // Message 107 asks for the camera and takes a punch-clock photo that is compressed
                // and uploaded with callbackId "4".
                message.what = 107;
                mHandler.sendMessage(message);
            }

            @Override
            public void pageClose(int popPageNumber) {
                //1 返回上一页  其他值 关闭页面
                Message message = new Message();
                // mHandler case 100 treats 1 as go back one history step (or finish if none) and
                // any other number as finish the activity.
                message.what = 100;
                message.obj = popPageNumber;
                mHandler.sendMessage(message);
            }

            /**
             * 开启原生页面
             * @param obj
             */
            @Override
            public void startActivity(WebviewJsRequestBean obj) {
                Message message = new Message();
                // Message 101 opens a native screen only if its class name is listed in
                // LOCAL_PAGES.
                message.what = 101;
                message.obj = obj;
                mHandler.sendMessage(message);
            }

            @Override
            public void copyToClipboard(String content) {
                // Copies the page-supplied text as plain clip data and confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipdata", content);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startNewWebActivity(String url, int style) {
                // Child page gets this page's RXCODE as "rxcode" so its close notice can be
                // matched back here.
                Intent intent = new Intent(mContext, WorkLineWebActivity.class);
                intent.putExtra("rxcode", RXCODE);
                intent.putExtra("url", url);
                intent.putExtra("style", style);
                mContext.startActivity(intent);
            }

            @Override
            public void pageNotice() {
                // Broadcast over RxBus; only a fragment whose RXCODE equals previousRxcode reacts.
                RxBus.get().post("WEB_VIEW_PAGENOTICE", previousRxcode);
            }

            @Override
            public void finishActivity() {
                getActivity().finish();
            }

            @Override
            public void returnToHome() {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.backToHome();
                }
            }

            @Override
            public void startOrg(String title) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", title);
                mBundle.putBoolean("fromH5", true);
                Intent intent = new Intent(mContext, AddTeamListActivity.class);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }

            @Override
            public void setOrientation(boolean isPortrait) {
                if (isPortrait) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置为竖屏模式
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置为横屏模式
                }
            }

            @Override
            public void pickImage(String picCount) {
                // Shows a four-way chooser: camera (103), gallery (102), system file picker and
                // the page's own cloud-disk view.
                Tools.ChangeAvatarDialog(mContext, "选取附件", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_take_photo:
                                Message message = new Message();
                                message.what = 103;
                                mHandler.sendMessage(message);
                                break;
                            case R.id.tv_photo:
                                Message message1 = new Message();
                                message1.what = 102;
                                // picCount must be a decimal integer string, otherwise
                                // Integer.valueOf throws NumberFormatException inside the click
                                // handler.
                                message1.obj = Integer.valueOf(picCount);
                                mHandler.sendMessage(message1);
                                break;
                            case R.id.tv_take_file://选择附件
                                startFile();
                                break;
                            case R.id.tv_cloud_disk://开启云盘
                                // Asks the page to show its cloud disk by sending handlerName
                                // navigateToOS; posted to the UI thread because evaluateJavascript
                                // is called there.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("handlerName", "navigateToOS");
                                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + jsonObject.toString() + ");", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                            }
                                        });
                                    }
                                });
                                break;
                        }
                    }
                });
            }

            @Override
            public void hookSysBack(String internalCallRespnoseId) {
                // Saves the callback id so the next back press is reported to the page instead of
                // navigating; see onKeyDown.
                returnCallBack = internalCallRespnoseId;
            }

            @Override
            public void getAuthToken(WebviewJsRequestBean obj) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.getAuthToken(obj);
                }
            }

            @Override
            public void returnMsg() {
                // The activity is finished before the host callback runs, so the host must not
                // expect this page to still be shown.
                getActivity().finish();
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.returnMsg();
                }
            }

            @Override
            public void browseImages(WebviewJsRequestBean obj) {
                FilePreviewActivity.open(mContext, obj.getData());
            }

            @Override
            public void shareTrayUrl(String shareUrl) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.shareTrayUrl(shareUrl, "");
                }
            }

            @Override
            public void setCloudFiles(String cloudFiles, WebviewJsRequestBean obj) {
                // Only is_sendmsg 0 stores the cloud-file JSON for a later getCloudFiles; value 1
                // does nothing here.
                if (obj.getIs_sendmsg() == 0) {
                    MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.H5Key.CLOUD_FILE, cloudFiles);
                } else if (obj.getIs_sendmsg() == 1) {
                }
            }

            @Override
            public void getCloudFiles() {
                // MMKV may return null when nothing was stored, so it is normalised to an empty
                // string before trimming.
                String cloudFiles = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.H5Key.CLOUD_FILE);
                if (cloudFiles == null) {
                    cloudFiles = "";
                }

                Gson gson = new Gson();
                // A blank stored value becomes "{}", so the page then gets a bean whose only field
                // is handlerName "cloudDiskGet"; otherwise the stored fields are returned with
                // handlerName overwritten.
                WebviewJsRequestBean cloudFilesRequest = gson.fromJson(TextUtils.isEmpty(cloudFiles.trim()) ? "{}" : cloudFiles, WebviewJsRequestBean.class);
                cloudFilesRequest.setHandlerName("cloudDiskGet");
                String json = gson.toJson(cloudFilesRequest);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + json + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    }
                });
            }

            @Override
            public void startOrgNew(WebviewJsRequestBean webviewJsBean) {
                // A request without data is ignored; otherwise the team picker opens for the given
                // entity and title, marked as coming from H5.
                if (webviewJsBean == null || webviewJsBean.getData() == null) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("title", webviewJsBean.getData().getTitle());
                mBundle.putString("entityUuid", webviewJsBean.getData().getEntityUuid());
                mBundle.putString("entityName", webviewJsBean.getData().getEntityName());
                mBundle.putBoolean("fromH5", true);
                Intent intent = new Intent(mContext, AddTeamListActivity.class);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }

            @Override
            public void shareTrayUrlNew(WebviewJsRequestBean webviewJsBean) {
                // Shares the page's content URL together with its entityUuid; the older
                // shareTrayUrl passes an empty entityUuid.
                if (workLineFragmentCallBack != null) {
                    String shareUrl = webviewJsBean.getData().getContent();
                    String entityUuid = webviewJsBean.getData().getEntityUuid();
                    workLineFragmentCallBack.shareTrayUrl(shareUrl, entityUuid);
                }
            }
        });
        // Registered under "OAWebView" or "JSBridge" depending on the starting URL, the name the
        // page script uses to reach native code.
        webView.addJavascriptInterface(webviewJSCallBack, jsBridge);
        // Keyboard show and hide become device.openInputKeyboard and device.closeInputKeyboard
        // events to the page; the height is not sent.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("handlerName", "device.openInputKeyboard");
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("handlerName", "device.closeInputKeyboard");
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Saves the callback before asking for permission because the answer comes later,
                // from onActivityResult or from the denial branch.
                uploadMessageAboveL = valueCallback;
                final String[] acceptTypes = fileChooserParams.getAcceptTypes();// 允许上传文件的类型,里面的值是html属性中定义的(image/*等)
                final int mode = fileChooserParams.getMode();
                // A single-file chooser (MODE_OPEN) allows one pick, any other mode up to 100.
                int maxCount = mode == FileChooserParams.MODE_OPEN ? 1 : 100;
                // Storage read permission is needed before any picker opens; the chosen path
                // depends on capture mode and the accept types.
                disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // A capture request goes straight to the camera through
                                    // message 108, whatever the accept types.
                                    if (fileChooserParams.isCaptureEnabled()) {//打开摄像头
                                        Message message = new Message();
                                        message.what = 108;
                                        mHandler.sendMessage(message);
                                    } else if (acceptTypes != null && acceptTypes.length == 1) {//单一类型时按图片、视频或文件分别选择
                                        if (acceptTypes[0].contains("image")) {
                                            //打开图片选择
                                            SelectPhotosActivity.open(WorkLineWebFragment.this,
                                                    2, maxCount, "图片", SLECT_PIC_REQUEST_CODE);
                                        } else if (acceptTypes[0].contains("video")) {
                                            //打开视频选择
                                            SelectPhotosActivity.open(WorkLineWebFragment.this,
                                                    3, maxCount, "视频", SLECT_VIDEO_REQUEST_CODE);
                                        } else {
                                            //打开文件选择
                                            SystemFileSelectorActivity.open(WorkLineWebFragment.this, SLECT_FILE_REQUEST_CODE, maxCount,
                                                    4294967296L);
                                        }
                                    } else {
                                        //打开文件选择
                                        SystemFileSelectorActivity.open(WorkLineWebFragment.this, SLECT_FILE_REQUEST_CODE, maxCount,
                                                4294967296L);
                                    }
                                } else {
                                    // On denial the page is answered with null at once so its file
                                    // input is not left waiting.
                                    PermissionDialog.showPermissionDialog(getActivity(), "读取设备文件权限被拒绝,请前往应用设置中开启");
                                    if (uploadMessageAboveL != null) {
                                        uploadMessageAboveL.onReceiveValue(null);
                                        uploadMessageAboveL = null;
                                    }
                                }
                            }
                        });
                // True tells the WebView this chooser is handled here, so uploadMessageAboveL must
                // be answered later.
                return true;
            }

            //设置页面标题
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Only a WorkLineWebActivity host shows the page title; other hosts ignore it.
                if (getActivity() instanceof WorkLineWebActivity) {
                    WorkLineWebActivity workLineWebActivity = (WorkLineWebActivity) getActivity();
                    workLineWebActivity.setTitle(title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                super.openFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The bar is finished only at 100 percent; it was started in onCreateView.
                if (progress == 100) {
                    progressBar.finishProgress();
                }
                super.onProgressChanged(webView, progress);
            }

            /**
             * 全屏播放视频
             */
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                XLogUtils.i("--onShowCustomView-");
                // While one video is fullscreen, another request is refused at once by calling its
                // hidden callback.
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                //播放视频时切换成横屏全屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置为横屏模式
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                videoFrame.removeAllViews();
                videoFrame.setVisibility(View.VISIBLE);
                videoFrame.addView(view);
                // INVISIBLE keeps the WebView's layout space so the page does not reflow while the
                // video covers it.
                webView.setVisibility(View.INVISIBLE);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                XLogUtils.i("--onHideCustomView-");
                super.onHideCustomView();
                // Exiting restores portrait, empties the frame and clears mCustomView so the next
                // fullscreen request is accepted.
                if (mCustomView == null) {
                    return;
                } else {
                    //播放视频时切换成横屏全屏后，竖屏回来
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置为竖屏模式
                    videoFrame.setVisibility(View.GONE);
                    videoFrame.removeAllViews();
                    mCustomView = null;
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
                //非http(s)链接不在WebView中加载
                if (!TextUtils.isEmpty(pageUrl) && !pageUrl.trim().startsWith("http://") && !pageUrl.trim().startsWith("https://")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, pageUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                // Loads that start or finish after the activity began finishing are ignored.
                if (getActivity().isFinishing()) {
                    return;
                }
                // Hardware layer while loading, switched off again in onPageFinished.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(webView, pageUrl, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                if (getActivity().isFinishing()) {
                    return;
                }
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                // Uses the starting url, not pageUrl, so company info is requested after every
                // finished load within an OA page, including in-page navigations.
                if (url.contains(WebUrl.OAWebBaseUrl) && workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.getCompanyInfo();
                }
                if (workLineFragmentCallBack != null){
                    workLineFragmentCallBack.onPageFinished();
                }
                super.onPageFinished(webView, pageUrl);
            }
        });
    }

    /**
     * Must run before initWebviewJs, which registers the interface under jsBridge.
     */
    private void initData() {
        mImagesMemberBeanList = new ArrayList<>();
        mImageDataList = new ArrayList<>();
        if (url.contains(WebUrl.OAWebBaseUrl)) {
            jsBridge = "OAWebView";
        } else {
            jsBridge = "JSBridge";
        }
    }

    /**
     * Receives WEB_VIEW_PAGENOTICE posted by a child page; the Long is unboxed for the comparison,
     * so a null payload would throw.
     */
    @Subscribe(tags = {@Tag(value = "WEB_VIEW_PAGENOTICE")})
    public void pageNotice(Long rxcode) {
        // Only the fragment whose RXCODE equals the posted code tells its page page.nextPageClose;
        // other registered fragments ignore the event.
        if (rxcode == RXCODE) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("handlerName", "page.nextPageClose");
            webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    /**
     * A finished login reloads the current page so it picks up the new session.
     */
    public void loginSuccess(LoginBean obj) {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Members picked in the org picker; cleared at each getOrgMembers call, so it holds only the
     * latest selection.
     */
    private List<WebviewOAImagesBean> mImagesMemberBeanList;

    /**
     * Turns an org-picker selection into a showOrg answer: departments from mAddUUidMap (may be
     * null or empty), members from the other two maps, which must be non-null.
     */
    public void getOrgMembers(OrgSerializableMap orgSerializableMap) {
        List<WebviewOAImagesBean> mImagesBeanList = new ArrayList<>();
        mImagesMemberBeanList.clear();
        if (orgSerializableMap.getmAddUUidMap() != null && !orgSerializableMap.getmAddUUidMap().isEmpty()) {
            for (Map.Entry<String, OrgBean> entry : orgSerializableMap.getmAddUUidMap().entrySet()) {
                OrgBean orgBean = entry.getValue();
                WebviewOAImagesBean webviewOAImagesBean = new WebviewOAImagesBean();
                webviewOAImagesBean.setName(orgBean.getCompanyName());
                webviewOAImagesBean.setUuid(orgBean.getUuid());
                mImagesBeanList.add(webviewOAImagesBean);
            }
        }

        // Members from both maps go into one list; contains relies on WebviewOAImagesBean's
        // equals, so whether a person picked twice appears twice depends on how that class defines
        // equality.
        for (Map.Entry<String, OrgBean> entry : orgSerializableMap.getmAddMemberMap().entrySet()) {
            OrgBean orgBean = entry.getValue();
            WebviewOAImagesBean webviewOAImagesBean = new WebviewOAImagesBean();
            webviewOAImagesBean.setName(orgBean.getName());
            webviewOAImagesBean.setUuid(orgBean.getUuid());
            if (!mImagesMemberBeanList.contains(webviewOAImagesBean)) {
                mImagesMemberBeanList.add(webviewOAImagesBean);
            }
        }

        for (Map.Entry<String, OrgBean> entry : orgSerializableMap.getmAddUUidMemberMap().entrySet()) {
            OrgBean orgBean = entry.getValue();
            WebviewOAImagesBean webviewOAImagesBean = new WebviewOAImagesBean();
            webviewOAImagesBean.setName(orgBean.getName());
            webviewOAImagesBean.setUuid(orgBean.getUuid());
            if (!mImagesMemberBeanList.contains(webviewOAImagesBean)) {
                mImagesMemberBeanList.add(webviewOAImagesBean);
            }
        }
        // Called from outside the handler, so it expects to run on the UI thread before evaluating
        // JavaScript.
        WebViewOABean webViewOABean = buildMemberData(mImagesMemberBeanList, mImagesBeanList);
        String json = GsonUtils.toJson(webViewOABean);
        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + json + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

    }

    /**
     * Wraps members as images and departments as departments in a success (error_code 0) answer
     * with the fixed callbackId "2" and handler "showOrg".
     */
    public WebViewOABean buildMemberData(List<WebviewOAImagesBean> mImagesMemberBeanList,
                                         List<WebviewOAImagesBean> mImagesBeanList) {
        WebviewOAData webviewOAData = new WebviewOAData();
        webviewOAData.setImages(mImagesMemberBeanList);
        webviewOAData.setDepartments(mImagesBeanList);

        WebviewOACallbackData webviewOACallbackData = new WebviewOACallbackData();
        webviewOACallbackData.setError_code(0);
        webviewOACallbackData.setData(webviewOAData);

        WebViewOABean webViewOABean = new WebViewOABean();
        webViewOABean.setCallbackId("2");
        webViewOABean.setHandlerName("showOrg");
        webViewOABean.setCallbackData(webviewOACallbackData);

        return webViewOABean;
    }


    /**
     * Builds the getPhoneInfo answer with callbackId "3"; empty longitude, latitude, Wi-Fi SSID or
     * BSSID are left unset rather than sent as empty strings.
     */
    public WebviewOAPunchClockBean buildDevData(String longt, String lat) {
        WebviewOAPunchClockBean webviewOAPunchClockBean = new WebviewOAPunchClockBean();
        webviewOAPunchClockBean.setCallbackId("3");
        webviewOAPunchClockBean.setHandlerName("getPhoneInfo");
        WebviewOAPunchClockBean.PunchClockBeanData punchClockBeanData = new WebviewOAPunchClockBean.PunchClockBeanData();

        if (!TextUtils.isEmpty(longt)) {
            punchClockBeanData.setLon(longt);
        }
        if (!TextUtils.isEmpty(lat)) {
            punchClockBeanData.setLat(lat);
        }

        String mLatlngSSID = Tools.getWifiSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(mLatlngSSID)) {
            punchClockBeanData.setWifiSSid(mLatlngSSID);
        }

        String mBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(mBSSID)) {
            punchClockBeanData.setWifiBssid(mBSSID);
        }
        // Device name is brand and model joined by two spaces, for example "Brand  Model".
        punchClockBeanData.setDeviceName(Build.BRAND + "  " + Build.MODEL);
        punchClockBeanData.setDeviceId(AppTool.getid(mContext));
        webviewOAPunchClockBean.setData(punchClockBeanData);
        return webviewOAPunchClockBean;
    }

    /**
     * Answers the page's token request under its own callbackId; posting to the WebView keeps
     * evaluateJavascript on the UI thread whatever thread the host calls from.
     */
    public void getAuthToken(ProcessBean processBean) {
        String requestId = processBean.getWebviewJsRequestBean().getCallbackId();
        String response = WebviewJsResponseBean.getRespone(processBean.getAuthToken(), requestId);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + response + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
    }

    /**
     * Sends the user and company identity to JavascriptBridge.init; the username is set only when
     * non-empty, and hidePunchClockFooter is always 1.
     */
    public void init(ProcessBean processBean) {
        WebviewUserInfoBean webviewUserInfoBean = new WebviewUserInfoBean();
        webviewUserInfoBean.setToken(processBean.getAuthToken());
        webviewUserInfoBean.setType("Android");
        webviewUserInfoBean.setEntityId(processBean.getCompanyId());
        if (!TextUtils.isEmpty(processBean.getUserName())) {
            webviewUserInfoBean.setUsername(processBean.getUserName());
        }
        webviewUserInfoBean.setUuid(processBean.getUserUuid());
        webviewUserInfoBean.setPhone(processBean.getUserPhone());
        webviewUserInfoBean.setHidePunchClockFooter(1);
        String json = GsonUtils.toJson(webviewUserInfoBean);
        webView.evaluateJavascript("javascript:JavascriptBridge.init(" + json + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

    }

    /**
     * Hands the upload result JSON to message 104, which sends it to the page on the handler's
     * thread and empties mImageDataList.
     */
    public void upFileSuccess(ProcessBean processBean) {
        Message message = new Message();
        message.what = 104;
        message.obj = processBean.getmWebViewOABean();
        mHandler.sendMessage(message);
    }

    /**
     * Without mounted external storage it returns without opening anything or answering a pending
     * file-chooser callback.
     */
    public void openCamera(int requestCode) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int videoQuality = 1;
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        // Timestamped .png path under the image save folder, for example ".../1700000000000.png";
        // kept in pathUrl for the result handler.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        File file = new File(pathUrl);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(mContext,
                "com.ixtevan.im.utils.MyFileProvider",
                file);
        // The camera writes the full picture to this URI; the read and write grants let the camera
        // app use it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Gallery in type 2 mode; the result list comes back under "uri" with REQUESTPHOTO.
     */
    private void openPhoto() {
        Intent intent = new Intent(mContext, SelectPhotosActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUESTPHOTO);
    }

    /**
     * System picker for any file type; the result arrives as a content URI under uploadSysFileCode
     * and is converted to a path before upload.
     */
    public void startFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, uploadSysFileCode);
    }

    public void checkLocationPermission() {
        initMap();
    }

    /**
     * Asks LocationUtils for one position and hops to the UI thread, where the punch-clock JSON is
     * built and queued as message 106.
     */
    private void initMap() {
        LocationUtils.instance().startLocation(new LocationUtils.OnLocationSuccess() {
            @Override
            public void onSuccess(LocationInfoBean amapLocation) {
                String lat = amapLocation.getLat();
                String longt = amapLocation.getLongt();
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String json = GsonUtils.toJson(buildDevData(longt, lat));
                        Logger.e("devuser--打卡桥接的数据:" + json);
                        Message message = new Message();
                        message.what = 106;
                        message.obj = json;
                        mHandler.sendMessage(message);
                        // With the developer location log on, a dialog shows whether the fix came
                        // from the platform or the map service and its coordinates.
                        if (DeveloperUtils.isOpenLocationLogger()) {
                            if (amapLocation.isNative()) {
                                String infos = "原生定位结果-Latitude:" + amapLocation.getLat() + ", Longitude:" + amapLocation.getLongt();
                                PermissionDialog.showDebugInfoDialog(mContext, infos);
                            } else {
                                String infos = "高德定位结果-Latitude:" + amapLocation.getLat() + ", Longitude:" + amapLocation.getLongt() + "，" + amapLocation.getDetailAddress();
                                PermissionDialog.showDebugInfoDialog(mContext, infos);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * When this request code returns, the location lookup simply runs again.
     */
    private int GPS_REQUEST_CODE = 10012;
    /** The native screens a page may open through page.openLocal; any other class name opens nothing. */
    private static final List<String> LOCAL_PAGES = Arrays.asList("com.ixtevan.im.activity.ChatActivity");
    /**
     * Handler created without a Looper argument, so it runs on the looper of the thread that
     * builds the fragment. Bridge calls, upload callbacks and location results post here so their
     * work runs on that thread. Message codes: 100 close, 101 native page, 102 gallery, 103 camera
     * upload, 104 upload result, 105 location, 106 punch data, 107 punch photo, 108 chooser
     * camera.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    int popPageNumber = (int) msg.obj;
                    // 1 steps back in WebView history (or finishes if none); any other value
                    // finishes the activity.
                    if (popPageNumber == 1) {
                        goBack();
                    } else {
                        getActivity().finish();
                    }
                    break;
                // Any failure while reading the request or starting the screen, such as a missing
                // field or bad JSON type, is caught and only printed.
                case 101:
                    try {
                        WebviewJsRequestBean webviewJsBean = (WebviewJsRequestBean) msg.obj;
                        String classNamae = ((WebviewJsRequestBean) msg.obj).getData().getClassName();
                        // Class names outside LOCAL_PAGES end the case without opening anything.
                        if (!LOCAL_PAGES.contains(classNamae)) {
                            break;
                        }
                        Class<?> cls = Class.forName(classNamae);
                        Intent intent = new Intent(mContext, cls);

                        // With no extra data the screen opens with an empty intent.
                        if (webviewJsBean.getData().getData() == null || webviewJsBean.getData().getData().isJsonNull()) {
                            getActivity().startActivity(intent);
                            break;
                        }
                        // A chat screen opens by chatId when one is given; otherwise targetUserId,
                        // from and entityId must all be present to open a chat by user id, or the
                        // catch below absorbs the failure.
                        if (classNamae.equals("com.ixtevan.im.activity.ChatActivity")) {
                            if (webviewJsBean.getData().getData().get("chatId") != null && !TextUtils.isEmpty(webviewJsBean.getData().getData().get("chatId").getAsString())) {
                                IMRouter.startChat(mContext, webviewJsBean.getData().getData().get("chatId").getAsString());
                                break;
                            }
                            JsonObject chatData = webviewJsBean.getData().getData();
                            IMRouter.startChatByUserId(mContext, chatData.get("targetUserId").getAsString(), chatData.get("from").getAsInt() + "", ChatType.recruit_child.value(), chatData.get("entityId").getAsString());
                            break;
                        }
                        // For other listed screens every data field becomes a String extra;
                        // getAsString throws for nested objects or arrays, which the catch
                        // absorbs.
                        for (Map.Entry<String, JsonElement> entry : webviewJsBean.getData().getData().entrySet()) {
                            String key = entry.getKey(); //获取key
                            String value = entry.getValue().getAsString();
                            intent.putExtra(key, value);
                        }
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Needs both storage permissions before opening the gallery.
                case 102:
                    rxPermissions
                            .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        openPhoto();
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                    break;
                // Camera permission, then a photo under REQUESTTAKEPHOTO that is saved to the
                // album and uploaded.
                case 103:
                    rxPermissions
                            .requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        openCamera(REQUESTTAKEPHOTO);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                    break;
                // obj is the JSON string from upFileSuccess; it is only sent while the WebView
                // still exists.
                case 104:
                    String mBridgeJson = (String) msg.obj;
                    if (webView != null) {
                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + mBridgeJson + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    }
                    mImageDataList.clear();
                    break;
                case 105://获取位置相关信息
                    checkLocationPermission();
                    break;
                case 106://打卡
                    String json = (String) msg.obj;
                    if (webView != null) {
                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + json + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                    break;
                // Same camera flow as 103 but under REQUESTPUNCHPHOTO, so the photo is compressed
                // and answered as photoGraph.
                case 107://重新拍照
                    rxPermissions
                            .requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        openCamera(REQUESTPUNCHPHOTO);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                    break;
                // Camera for the page's own file input; the result is handed to the pending
                // chooser callback, not uploaded.
                case 108://H5打开照相机
                    rxPermissions
                            .requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        openCamera(SLECT_CAMERA_REQUEST_CODE);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    private Map<Integer, WebviewJsRequestBean> mJsRequestMap = new HashMap<>();
    /**
     * Request codes for pickers opened on behalf of the page's file input; each result goes to
     * selectFileCallback.
     */
    private int SLECT_PIC_REQUEST_CODE = 10013;//H5打开图库文件
    private int SLECT_CAMERA_REQUEST_CODE = 10014;//H5打开图库相机
    private int SLECT_FILE_REQUEST_CODE = 10015;//H5打开文件选择
    private int SLECT_VIDEO_REQUEST_CODE = 10016;//H5打开视频选择


    /**
     * Callback id saved by hookSysBack; empty means back presses navigate normally.
     */
    private String returnCallBack = "";

    //返回
    public void onKeyDown() {
        // A hooked back press answers the saved id with an empty payload and clears it, so only
        // one press is intercepted per hook; otherwise the WebView goes back or the activity
        // finishes.
        if (!TextUtils.isEmpty(returnCallBack)) {
            JsonObject jsonObject = new JsonObject();
            String json = WebviewJsResponseBean.getRespone("", returnCallBack);
            webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });

            returnCallBack = "";
        } else {
            goBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Codes 100 to 102 answer the pending chooser callback from a result intent; they return
        // early when no callback is pending and answer null when the user cancelled.
        if (requestCode == 100) {  //这里的requestCode是我自己设置的
            if (uploadMessageAboveL == null) {
                return;
            }

            if (resultCode != Activity.RESULT_OK) {
                //  这里是如果用户放弃了选择文件.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }
            // Single content URI from the result, passed to the page unchanged; the converted path
            // is only logged.
            Uri uri = data.getData();

            Logger.e("选择文件的返回路径:" + uri);
            Logger.e("uri转换之后的真是路径:" + FileUriToPathUtils.getPath(mContext, uri));

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            }

        } else if (requestCode == 101) {  //这里的requestCode是我自己设置的  拍照
            // Here the result carries a file path under "uri", which is turned into a Uri before
            // it is handed back.
            if (uploadMessageAboveL == null) {
                return;
            }

            if (resultCode != Activity.RESULT_OK) {
                //  这里是如果用户放弃了选择文件.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }
            // Assumes data and its "uri" extra are present when the result is OK.
            String uri = data.getStringExtra("uri");

            Uri uriFromFile = FileUriToPathUtils.getUriFromFile(mContext, new File(uri));
            Logger.e("uri转换之后的真是路径:" + uriFromFile);

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uriFromFile});
                uploadMessageAboveL = null;
            }
        } else if (requestCode == 102) {  //这里的requestCode是我自己设置的  H5选择图片和视频
            if (uploadMessageAboveL == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                // 这里是如果用户放弃了选择文件.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }
            // Every path in "INTENTKEY_RESULTS" becomes one Uri, so two picked files give a
            // two-element array.
            ArrayList<String> dataBeans = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            Uri[] uris = new Uri[dataBeans.size()];
            for (int i = 0; i < dataBeans.size(); i++) {
                Uri uriFromFile = FileUriToPathUtils.getUriFromFile(mContext, new File(dataBeans.get(i)));
                uris[i] = uriFromFile;
            }
            Logger.e("uri转换之后的真是路径:" + uris);
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
        } else if (requestCode == REQUESTTAKEPHOTO) {//拍照
            // Cancelled shots, or a missing path, upload nothing; a path whose file was never
            // written is skipped too.
            if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(pathUrl)) {
                return;
            }
            File photoFile = new File(pathUrl);
            if (!photoFile.exists()) {//判断是否存在
                return;
            }
            // Copies the photo into the system album before uploading it.
            FileUtils.syncPicToSystemAlbum(mContext, pathUrl);

            upFile(photoFile.getName(), pathUrl, REQUESTTAKEPHOTO);
        } else if (requestCode == REQUESTPUNCHPHOTO) {//打卡拍照
            if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(pathUrl)) {
                return;
            }
            File photoFile = new File(pathUrl);
            if (!photoFile.exists()) {//判断是否存在
                return;
            }
            // The punch photo is decoded and compressed back into the same file, so the upload
            // sends the smaller version.
            FileUtils.compressImage(BitmapFactory.decodeFile(pathUrl), photoFile);
            upFile(photoFile.getName(), pathUrl, REQUESTPUNCHPHOTO);
        } else if (requestCode == REQUESTPHOTO) {
            // Each existing picked file is uploaded separately and yields its own message 104;
            // missing files are skipped.
            if (data != null) {
                ArrayList<String> dataBeans = data.getStringArrayListExtra("uri");
                for (String s : dataBeans) {
                    File photoFile = new File(s);
                    if (!photoFile.exists()) {//判断是否存在
                        continue;
                    }
                    upFile(photoFile.getName(), s, REQUESTPHOTO);
                }
            }
        } else if (requestCode == uploadSysFileCode) {
            // A null intent means the picker was dismissed; an empty converted path or a missing
            // file also uploads nothing.
            if (data != null) {//有可能点击舍弃按钮，防止崩溃
                Uri uri = data.getData();
                IIMService.logger.e("选择文件的返回路径:" + uri.getPath().toString());
                String filePath = FileUriToPathUtils.getPath(mContext, uri);
                IIMService.logger.e("uri转换之后的真是路径:" + filePath);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                File photoFile = new File(filePath);
                if (!photoFile.exists()) {//判断是否存在
                    return;
                }
                upFile(photoFile.getName(), filePath, uploadSysFileCode);
            }
        } else if (requestCode == GPS_REQUEST_CODE) {
            checkLocationPermission();
        } else if (requestCode == SLECT_PIC_REQUEST_CODE) {   //H5打开相册
            // A null intent leaves an empty list, which selectFileCallback answers with null.
            List<String> dataBeans = new ArrayList<>();
            if (data != null) {
                dataBeans = data.getStringArrayListExtra("uri");
            }
            selectFileCallback(resultCode, dataBeans);
        } else if (requestCode == SLECT_CAMERA_REQUEST_CODE) {   //H5打开拍摄
            List<String> dataBeans = new ArrayList<>();
            // The shot's path is taken from pathUrl; a cancelled shot still passes it, but
            // selectFileCallback checks resultCode first.
            if (!TextUtils.isEmpty(pathUrl)) {
                dataBeans.add(pathUrl);
            }
            selectFileCallback(resultCode, dataBeans);
        } else if (requestCode == SLECT_FILE_REQUEST_CODE) {  //H5打开文件选择
            List<String> dataBeans = new ArrayList<>();
            if (data != null) {
                dataBeans = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            }
            selectFileCallback(resultCode, dataBeans);
        } else if (requestCode == SLECT_VIDEO_REQUEST_CODE) {   //H5打开视频
            List<String> dataBeans = new ArrayList<>();
            if (data != null) {
                dataBeans = data.getStringArrayListExtra("uri");
            }
            selectFileCallback(resultCode, dataBeans);
        }
    }

    /**
     * 文件选择接口回调修改
     *
     * @param resultCode
     * @param dataBeans
     */
    private void selectFileCallback(int resultCode, List<String> dataBeans) {
        // Nothing to do when no chooser callback is pending, for example after it was already
        // answered.
        if (uploadMessageAboveL == null) {
            return;
        }

        // A cancelled result or an empty or null list answers null, which ends the page's chooser
        // without files.
        if (resultCode != Activity.RESULT_OK || dataBeans == null || dataBeans.isEmpty()) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        // Each path is turned into a Uri in the same order, so the page gets files in picker
        // order.
        Uri[] uris = new Uri[dataBeans.size()];
        for (int i = 0; i < dataBeans.size(); i++) {
            Uri uriFromFile = FileUriToPathUtils.getUriFromFile(mContext, new File(dataBeans.get(i)));
            uris[i] = uriFromFile;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris);
            uploadMessageAboveL = null;
        }
    }

    private void upFile(String fileName, String pathUrl, int requestCode) {
        // In the app's main process the upload runs here with a progress dialog. In any other
        // process, or when the process name cannot be found (null), the host callback is asked to
        // upload instead.
        if (mContext.getPackageName().equals(getProcessName(mContext))) {
            MyProgressUtil.showProgress(mContext);
            up(fileName, pathUrl, requestCode);
        } else {
            if (workLineFragmentCallBack != null) {
                workLineFragmentCallBack.upFile(fileName, pathUrl, requestCode);
            }
        }
    }

    private void up(String fileName, String pathUrl, int requestCode) {
        // Fetches a temporary OSS token first; the upload starts only when error_code is 0 and
        // data is present.
        IMApiBase.getAliToken(getContext(), new DefaultObserver<AliToken>() {
            @Override
            public void onSuccess(AliToken tokenBean) {
                if (tokenBean.getError_code() == 0) {
                    if (tokenBean.getData() != null) {
                        String accessKeyId = tokenBean.getData().getAccess_key_id();
                        String accessKeySecret = tokenBean.getData().getAccess_key_secret();
                        String securityToken = tokenBean.getData().getSecurity_token();
                        String endpoint = tokenBean.getData().getEnd_point();
                        String bucketName = tokenBean.getData().getBucket();

                        // STS credentials from the token, with 15-second timeouts, up to 5
                        // concurrent requests and 2 retries.
                        OSSCredentialProvider credetialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        // The object name is generated from the file suffix, so the original file
                        // name is kept only in the answer to the page.
                        String suffix = FileUtils.getFileSuffix(fileName);
                        String ossName = IMFileMessageService.newOssName(suffix);

                        PutObjectRequest put = new PutObjectRequest(bucketName, ossName, pathUrl);
                        // CRC64 checking makes the SDK compare checksums after the upload.
                        put.setCRC64(OSSRequest.CRC64Config.YES);
                        // The client is built and the upload started on a pool thread; completion
                        // callbacks then post the result through upFileSuccess.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                OSSClient oss = new OSSClient(AndroidApplication.getContext().getApplicationContext(), endpoint, credetialProvider, conf);
                                oss.asyncPutObject(put,
                                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                            @Override
                                            public void onSuccess(PutObjectRequest put, PutObjectResult result) {

                                                String url = tokenBean.getData().getHost() + "/" + ossName;

                                                int width = 0;
                                                int height = 0;
                                                // Width and height stay 0 when the file does not
                                                // decode as a bitmap, such as a non-image file.
                                                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);//创建Bitmap
                                                if (bitmap != null) {
                                                    width = bitmap.getWidth();
                                                    height = bitmap.getHeight();
                                                }
                                                String size = FileSizeUtil.getAutoFileOrFilesSize(pathUrl);
                                                List<WebviewOAImagesBean> lsit = buildImageData(fileName,
                                                        suffix,
                                                        url,
                                                        put.getObjectKey(),
                                                        size,
                                                        width,
                                                        height);

                                                WebViewOABean webViewOABean;
                                                // Punch-clock photos answer callbackId "4" with
                                                // handler photoGraph; every other upload answers "1"
                                                // with pickImage.
                                                if (requestCode == REQUESTPUNCHPHOTO) {
                                                    webViewOABean = buildUploadImageData(lsit, "4", "photoGraph");
                                                } else {
                                                    webViewOABean = buildUploadImageData(lsit, "1", "pickImage");
                                                }

                                                if (bitmap != null && !bitmap.isRecycled()) {
                                                    bitmap.recycle(); // 回收图片所占的内存
                                                }


                                                // Hides the progress shown in upFile, then queues
                                                // the answer JSON as message 104.
                                                MyProgressUtil.hideProgress();
                                                ProcessBean processBean = new ProcessBean();
                                                processBean.setmWebViewOABean(GsonUtils.toJson(webViewOABean));
                                                processBean.setRequestCode(requestCode);
                                                upFileSuccess(processBean);
                                            }

                                            @Override
                                            public void onFailure(PutObjectRequest put, ClientException clientExcepion, ServiceException serviceException) {

                                                // A failed upload only hides the progress; the page
                                                // gets no answer.
                                                MyProgressUtil.hideProgress();
                                            }
                                        });
                            }
                        });

                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed token request is only logged.
                Logger.e("文件上传:" + msg);
            }
        });
    }

    /**
     * Wraps the uploaded-file list as images in a success (error_code 0) answer with the given
     * callbackId and handler name.
     */
    public WebViewOABean buildUploadImageData(List<WebviewOAImagesBean> lsit, String callbackId, String handlerName) {
        WebviewOAData webviewOAData = new WebviewOAData();
        webviewOAData.setImages(lsit);
        WebviewOACallbackData webviewOACallbackData = new WebviewOACallbackData();
        webviewOACallbackData.setError_code(0);
        webviewOACallbackData.setData(webviewOAData);

        WebViewOABean webViewOABean = new WebViewOABean();
        webViewOABean.setCallbackId(callbackId);
        webViewOABean.setHandlerName(handlerName);
        webViewOABean.setCallbackData(webviewOACallbackData);

        return webViewOABean;
    }

    /**
     * Always returns a one-element list describing the single uploaded file.
     */
    public List<WebviewOAImagesBean> buildImageData(String fileName,
                                                    String suffix,
                                                    String url,
                                                    String key,
                                                    String size,
                                                    int width,
                                                    int height) {
        List<WebviewOAImagesBean> lsit = new ArrayList<>();
        WebviewOAImagesBean webviewOAImages = new WebviewOAImagesBean();
        webviewOAImages.setName(fileName);
        webviewOAImages.setType(suffix);
        webviewOAImages.setUrl(url);
        webviewOAImages.setKey(key);
        webviewOAImages.setWidth(width);
        webviewOAImages.setHeight(height);
        webviewOAImages.setSize(size);
        lsit.add(webviewOAImages);
        return lsit;
    }

    /**
     * Looks up this process's name by matching its pid in the running-process list; returns null
     * if the list is null or has no match.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Steps back in WebView history while there is any; otherwise finishes the host activity.
     */
    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases what PayUtils.init set up in initWebviewJs.
        PayUtils.destroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and the field is nulled so
            // later handler messages and callers see it as gone.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        // Pairs with the RxBus registration in onCreateView so no page notices reach a destroyed
        // view.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Work the fragment delegates to its host: navigation, sharing, tokens, company info and
     * uploads from processes other than the main one. Every call is skipped while no callback is
     * set.
     */
    public interface WorkLineFragmentCallBack {
        void loadUrl(WebviewJsRequestBean webviewJsBean);

        void backToHome();

        void getCompanyInfo();

        void showShareDialog(WebviewJsRequestBean webviewJsBean, int code);

        /**
         * Called instead of the local upload when the fragment runs outside the main process; the
         * host is expected to deliver the result back through upFileSuccess.
         */
        void upFile(String fileName, String path, int requestCode);

        void getAuthToken(WebviewJsRequestBean webviewJsBean);

        void returnMsg();

        void shareTrayUrl(String shareUrl, String entityUuid);

        void sendCloudFiles(WebviewJsRequestBean obj);

        /**
         * Called after each finished load that was not skipped because the activity was finishing.
         */
        void onPageFinished();
    }
}

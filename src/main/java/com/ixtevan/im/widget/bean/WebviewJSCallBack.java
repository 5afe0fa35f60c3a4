/*
 * Bridges JavaScript running in an X5 web view to native Android actions. Page script calls invoke
 * with a JSON request; its handler name picks a branch. Most branches hand the request to a
 * host-supplied WebviewJsLisenter, while a few act directly: payment, vibration, dialing, map
 * navigation and tab switching. The other JavaScript entry points each forward one action to the
 * same listener. Payment results flow back to the page by posting evaluateJavascript onto the web
 * view, tagged with the request's callback id.
 */
package com.ixtevan.im.widget.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.ixtevan.zenbenix.utils.PayUtils;
import com.ixtevan.zenbenix.utils.ShareUtils;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.NavigationTool;
import com.ixtevan.im.widget.MyX5Webview;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

public class WebviewJSCallBack {

    /**
     * Used to start activities, read system services and show toasts for requests that are handled
     * here rather than by the listener.
     */
    private Context mContext;
    private Gson mGson = new Gson();
    /**
     * Set by the host after construction. Several invoke branches call it without a null check; if
     * it is unset, the resulting exception lands in invoke's catch and the request is dropped
     * apart from a stack trace.
     */
    private WebviewJsLisenter webviewJsLisenter;
    /**
     * Target for posting JavaScript responses back to the page after asynchronous work such as
     * payment finishes.
     */
    private  MyX5Webview mWebview;
    /**
     * Passed as the last argument to PayUtils.startPay. It is null until setProcessRequestId is
     * called.
     */
    private  String processRequestId;


    public WebviewJSCallBack(Context context ,MyX5Webview webview) {
        mContext = context;
        mWebview =webview;
    }

    public void setWebviewJsLisenter(WebviewJsLisenter webviewJsLisenter) {
        this.webviewJsLisenter = webviewJsLisenter;
    }
    public void setProcessRequestId(String processRequestId) {
        this.processRequestId = processRequestId;
    }
    /**
     * Gson parses the request, and the handler name selects the branch. Any exception is caught
     * and printed, so the page always gets an empty string back: bad JSON, a null handler name
     * (switching on a null String throws), missing nested data, or a null listener.
     */
    @JavascriptInterface
    public String invoke(String data) {
        try {
            final WebviewJsRequestBean webviewJsRequestBean = mGson.fromJson(data, WebviewJsRequestBean.class);
            switch (webviewJsRequestBean.getHandlerName()) {
                case "runtime.pay":
                    //调起支付
                    PayUtils.startPay(webviewJsRequestBean.getData().getData().get("payMethod").getAsInt(), webviewJsRequestBean.getData().getData().toString(), new PayUtils.OnPayResultCallback() {
                        @Override
                        public void onSuccess() {
                            // The response carries an empty payload plus the originating callback
                            // id, which ties it to the page's pending call.
                            final String response = WebviewJsResponseBean.getRespone("", webviewJsRequestBean.getCallbackId());
                            // JavaScript interface calls and payment callbacks need not run on the
                            // view's thread, so evaluateJavascript is posted to the web view.
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The response text is spliced in as the argument of the
                                    // page-side handler call; the evaluation result is ignored.
                                    mWebview.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative("+response+")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onCancleOrFail(String result) {
                            // Builds the same response as onSuccess; the result string from the
                            // payment is not sent to the page.
                            final String response = WebviewJsResponseBean.getRespone("", webviewJsRequestBean.getCallbackId());
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative("+response+")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            });

                        }
                    },processRequestId);
                    break;
                case "auth.getToken":
                    //更新token
                    webviewJsLisenter.getAuthToken(webviewJsRequestBean);
                    break;

                // There is no break here, so auth.config falls through to runtime.getGeolocation's
                // break. Both names are accepted and do nothing, and neither shows the default
                // toast.
                case "auth.config":
                    // 设置开关
                case "runtime.getGeolocation":
                    //获取经纬度
                    break;

                case "page.open":
                    webviewJsLisenter.startNewWebActivity(webviewJsRequestBean.getData().getPageUrl(), webviewJsRequestBean.getData().getPageStyle());
                    break;

                case "page.notice":
                    //发起通知
                    webviewJsLisenter.pageNotice();
                    break;
                case "runtime.showLoginDialog":
                    webviewJsLisenter.jumpLogin();
                    break;
                case "page.openLocal":
                    webviewJsLisenter.startActivity(webviewJsRequestBean);
                    break;
                case "page.close":
                    //关闭当前页面
                    try {
                        // If reading the pop count throws, for example because the request has no
                        // data object, the catch below closes with 0 instead.
                        int popPageNumber = webviewJsRequestBean.getData().getPopPageNumber();
                        webviewJsLisenter.pageClose(popPageNumber);
                    } catch (Exception e) {
                        webviewJsLisenter.pageClose(0);
                        e.printStackTrace();
                    }

                    break;
                case "util.downloadFile":
                    // The progress indicator is shown here, before the download is handed to the
                    // listener.
                    MyProgressUtil.showProgress(mContext);
                    webviewJsLisenter.loadUrl(webviewJsRequestBean);
                    break;
                case "device.vibrate":
                    // A fixed 100 ms vibration; the service is looked up on each request.
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    break;

                case "device.hookSysBack":
                    // Only the callback id is passed, so the listener can answer this request
                    // later.
                    webviewJsLisenter.hookSysBack(webviewJsRequestBean.getCallbackId());
                    break;

                case "device.callPhone":
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. The number is appended to "tel:" as received.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + webviewJsRequestBean.getData().getPhoneNum());
                    intent.setData(telUri);
                    mContext.startActivity(intent);

                    break;

                case "runtime.showShareDialog":
                    // Clicks arrive later, so the listener is null-checked at click time. The
                    // clicked item's position is forwarded with the original request.
                    ShareUtils.showShare(mContext, webviewJsRequestBean.getData().getType(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (webviewJsLisenter != null) {
                                webviewJsLisenter.showShareDialog(webviewJsRequestBean, position);
                            }
                        }
                    });
                    break;

                case "runtime.locatedToTab":
                    //根据角标跳转主页面
                    MainActivity.open(mContext,webviewJsRequestBean.getData().getIndex());
                    break;

                case "runtime.clipboard":
                    webviewJsLisenter.copyToClipboard(webviewJsRequestBean.getData().getText());
                    break;

                case "util.navigateToLocation":
                    // A null result is treated as no supported navigation app. In that case a
                    // mobile map web page opens in a web activity instead.
                    if (NavigationTool.getValidNavigation(mContext) == null) {
                        String url = "https://wap.amap.com";
                        IMRouter.startWorkLineWebActivity(mContext, url);
                    } else {
                        // Drive mode is used for each supported app, with the request's latitude,
                        // longitude and location text. A type outside these three cases does
                        // nothing.
                        switch (NavigationTool.getValidNavigation(mContext)) {
                            case BAIDU:
                                NavigationTool.start(mContext, NavigationTool.Type.BAIDU, NavigationTool.Method.DRIVE, webviewJsRequestBean.getData().getLatitude(),
                                        webviewJsRequestBean.getData().getLongitude(), webviewJsRequestBean.getData().getLocation());
                                break;
                            case GAODE:
                                NavigationTool.start(mContext, NavigationTool.Type.GAODE, NavigationTool.Method.DRIVE, webviewJsRequestBean.getData().getLatitude(),
                                        webviewJsRequestBean.getData().getLongitude(), webviewJsRequestBean.getData().getLocation());
                                break;
                            case TECENT:
                                NavigationTool.start(mContext, NavigationTool.Type.TECENT, NavigationTool.Method.DRIVE, webviewJsRequestBean.getData().getLatitude(),
                                        webviewJsRequestBean.getData().getLongitude(), webviewJsRequestBean.getData().getLocation());
                                break;
                        }
                    }

                    break;
                case "browseImages":
                    webviewJsLisenter.browseImages(webviewJsRequestBean);
                    break;

                case "cloudDiskSet":
                    // Receives both the raw JSON string and the parsed bean.
                    webviewJsLisenter.setCloudFiles(data, webviewJsRequestBean);
                    break;

                case "cloudDiskGet":  //获取云账户文件
                   webviewJsLisenter.getCloudFiles();
                    break;
                case "showOrg":
                    if (webviewJsLisenter != null) {
                        webviewJsLisenter.startOrgNew(webviewJsRequestBean);
                    }

                    break;
                case "shareTrayUrl":
                    if (webviewJsLisenter != null) {
                        webviewJsLisenter.shareTrayUrlNew(webviewJsRequestBean);
                    }
                    break;
                default:
                    // Reached for any handler name not listed above.
                    Toast.makeText(mContext, "当前功能无法使用,请升级到最新版本", Toast.LENGTH_SHORT).show();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *  返回顶层页面
     */
    @JavascriptInterface
    public void rootBack() {
        // Like the other forwarding entry points below, does nothing when no listener is set.
        if (webviewJsLisenter != null) {
            webviewJsLisenter.finishActivity();
        }
    }


    /**
     * OA文件下载/预览
     */
    @JavascriptInterface
    public void downloadFile(String data){
        try {
            // The payload is parsed directly as the inner data type, not wrapped in a request. Its
            // url, file name and size go to the file preview screen; parse or routing errors are
            // printed and ignored.
            WebviewJsRequestBean.DataBeanX dataBeanX = mGson.fromJson(data, WebviewJsRequestBean.DataBeanX.class);
            IMRouter.starFilepreActivity(mContext,dataBeanX.getUrl(),dataBeanX.getFile_name(),dataBeanX.getSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回APP首页
     */
    @JavascriptInterface
    public void backToHome(){
        if (webviewJsLisenter != null) {
            webviewJsLisenter.returnToHome();
        }
    }

    /**
     * 选择组织架构成员/部门
     */
    @JavascriptInterface
    public void showOrg(String result) {
        if (webviewJsLisenter != null) {
            // The raw result string is forwarded unparsed.
            webviewJsLisenter.startOrg(result);
        }
    }

    /**
     * 切换屏幕为竖屏
     */
    @JavascriptInterface
    public void turnToPortrait() {

        if (webviewJsLisenter != null) {
            // true requests portrait.
            webviewJsLisenter.setOrientation(true);
        }
    }

    /**
     * 切换横屏
     */
    @JavascriptInterface
    public void turnToLandscape() {

        if (webviewJsLisenter != null) {
            // false requests landscape.
            webviewJsLisenter.setOrientation(false);
        }
    }

    /**
     * 图片选择器
     */
    @JavascriptInterface
    public void pickImage(String data) {

        if (webviewJsLisenter != null) {
            // The picker options are forwarded as the raw string from the page.
            webviewJsLisenter.pickImage(data);

        }
    }

    /**
     * 获取手机信息
     */
    @JavascriptInterface
    public void getPhoneInfo() {

        if (webviewJsLisenter != null) {
            webviewJsLisenter.getPhoneInfo();
        }
    }

    /**
     * Forwards a photo request to the listener; it takes no arguments from the page.
     */
    @JavascriptInterface
    public void photoGraph() {
        if (webviewJsLisenter != null) {
            webviewJsLisenter.photoGraph();
        }
    }

    /**
     * Forwards to the listener's returnMsg when one is set.
     */
    @JavascriptInterface
    public void returnMsg() {
        if (webviewJsLisenter != null) {
            webviewJsLisenter.returnMsg();
        }
    }

    /**
     * 分享内容
     */
    @JavascriptInterface
    public void shareTrayUrl(String data){
        if (webviewJsLisenter != null) {
            // Forwards the raw string; invoke's shareTrayUrl branch instead passes a parsed
            // request to shareTrayUrlNew.
            webviewJsLisenter.shareTrayUrl(data);
        }

    }




    /**
     * The host implements this interface to carry out page requests; invoke and the single-purpose
     * entry points above call these methods.
     */
    public interface WebviewJsLisenter {
        void pageNotice();

        /**
         * Receives the page's pop count, or 0 when invoke could not read one.
         */
        void pageClose(int popPageNumber);

        void getAuthToken(WebviewJsRequestBean webviewJsRequestBean);

        void hookSysBack(String callbackId);

        void jumpDownloadGaoDe();

        /**
         * The style value comes from the request's pageStyle field.
         */
        void startNewWebActivity(String url, int style);

        void jumpLogin();

        void finishActivity();

        void copyToClipboard(String str);

        /**
         * pos is the index of the share item the user clicked.
         */
        void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int pos);

        void startOrg(String result);

        /**
         * Called with true by turnToPortrait and false by turnToLandscape.
         */
        void setOrientation(boolean isPortrait);

        void getPhoneInfo();

        void photoGraph();

        void returnMsg();

        void shareTrayUrl(String data);

        void startActivity(WebviewJsRequestBean bean);



        /**
         * Called right after invoke shows the progress indicator for util.downloadFile.
         */
        void loadUrl(WebviewJsRequestBean webviewJsRequestBean);


        void pickImage(String data);


        void getCloudFiles();


        void browseImages(WebviewJsRequestBean webviewJsRequestBean);



        void returnToHome();

        void startOrgNew(WebviewJsRequestBean webviewJsRequestBean);

        /**
         * Receives the raw request string along with its parsed form.
         */
        void setCloudFiles(String data, WebviewJsRequestBean webviewJsRequestBean);

        void shareTrayUrlNew(WebviewJsRequestBean webviewJsRequestBean);
    }

}

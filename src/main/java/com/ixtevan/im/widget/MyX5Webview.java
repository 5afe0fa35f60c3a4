/*
 * Wraps the Tencent X5 WebView so that each constructor passes its arguments to the superclass and
 * then runs the same init, giving every instance one fixed configuration. That configuration turns
 * on JavaScript, DOM storage, an 8 MB app cache in the context's cache directory, multiple windows
 * and wide-viewport overview layout, and tags the user agent. onDestroy undoes this in order:
 * detach from the parent, stop loading, disable JavaScript, clear history and destroy.
 */
package com.ixtevan.im.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyX5Webview extends WebView {
    /**
     * Set in init and read only to locate the cache directory.
     */
    private Context mContext;

    public MyX5Webview(Context context) {
        super(context);
        init(context);
    }

    public MyX5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyX5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }




    private void init(Context context) {
        mContext = context;
        WebSettings webSettings = this.getSettings();

        // 开启localStorage功能
        webSettings.setDomStorageEnabled(true);

        //启用或禁用文件的File协议系统的访问
        webSettings.setAllowFileAccess(true);
        //是否允许通过 file url 加载的 Js代码读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许通过 file url 加载的 Js代码访问任意来源(文件:、ftp:，http:)
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        // 8 * 1024 * 1024 = 8388608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
        String cacheDirPath = mContext.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);        //设置  Application Caches 缓存目录
        webSettings.setAppCacheEnabled(true);
        //允许多窗口，例如通过window.open打开的页面
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);

        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        // Read before setUserAgentString, so the suffix goes after the engine's default agent; for
        // example "X" becomes "X;YwkContainer".
        String userAgent = webSettings.getUserAgentString();
        setOverScrollMode(OVER_SCROLL_NEVER);
        webSettings.setUserAgentString(userAgent + ";YwkContainer");

        setWebViewClient(new WebViewClient());

        //不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        //混合内容采用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the platform android.webkit constant on the X5 settings; the guard limits the
            // call to API 21 and above.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * Detaching from the parent comes first so the view is out of the layout before it is torn
     * down; the instance should not be used after this call.
     */
    public void onDestroy() {
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        removeAllViews();

        try {
            // Any Throwable from destroy is caught and dropped, so onDestroy never throws to its
            // caller.
            destroy();
        } catch (Throwable ex) {

        }
    }


}

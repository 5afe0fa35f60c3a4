/*
 * A WebView whose every constructor passes the given context through getFixedContext before
 * calling the WebView constructor. On API 21 and 22 it is therefore built on a context created
 * from an empty Configuration.
 */
package com.ixtevan.zenbenix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    // Android 5.x 上使用新的 Configuration 创建上下文，其余版本直接使用原上下文
    public static Context getFixedContext(Context context) {
        return Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23
                ? context.createConfigurationContext(new Configuration()) : context;
    }
}

/*
 * Keeps one lazily created Chuck interceptor per process and lets callers turn its notification on
 * or off. getChuckInterceptor must run before either notification method, since they use the
 * stored instance directly. Only the first call's context is kept, and later calls return that
 * same instance.
 */
package com.ixtevan.tt.retrofit.utils;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

public class ChuckUtils {
    private static ChuckInterceptor mChuckInterceptor;

    public static ChuckInterceptor getChuckInterceptor(Context context) {
        if (mChuckInterceptor == null) {
            mChuckInterceptor = new ChuckInterceptor(context);
        }
        return mChuckInterceptor;
    }

    public static void showNotification() {
        mChuckInterceptor.showNotification(true);
    }

    public static void closeNotification() {
        mChuckInterceptor.showNotification(false);
    }
}

/*
 * Reports whether the caller runs on the main thread by comparing its Looper with the main Looper.
 */
package com.ixtevan.tt.utils;

import android.os.Looper;

public class ThreadUtils {

    /**
     * 判断是否在主线程
     */
    public static boolean isMainThread()
    {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}

/*
 * Thin wrappers over android.util.Log at debug, info and error levels. Each one-argument form logs
 * under the fixed tag in x_tag, and each two-argument form uses the caller's tag.
 */
package com.ixtevan.tt.retrofit.utils;

import android.util.Log;

public class XLogUtils {
    private static final String x_tag = "x-ywk";
    public static void d(String msg) {
        Log.d(x_tag, msg);
    }
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(x_tag, msg);
    }
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(x_tag, msg);
    }
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

}

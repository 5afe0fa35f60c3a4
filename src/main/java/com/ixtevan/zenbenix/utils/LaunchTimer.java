/*
 * Measures elapsed milliseconds between startRecord and endRecord through one shared static
 * timestamp, and logs the result.
 */
package com.ixtevan.zenbenix.utils;

import android.util.Log;

public class LaunchTimer {

    private static final String TAG = "LaunchTimer";
    private static long mTime;

    public static void startRecord() {
        mTime = System.currentTimeMillis();
    }

    public static void endRecord() {
        endRecord("");
    }

    public static void endRecord(String msg) {
        // Without an earlier startRecord, mTime is 0, so cost is the whole current epoch time in
        // milliseconds.
        long cost = System.currentTimeMillis() - mTime;
        Log.e(TAG, msg + "-cost:" + cost);
    }
}

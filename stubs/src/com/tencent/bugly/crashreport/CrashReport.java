// Stand-in for Bugly (its native code can't load on the JVM): no crash server here; caught exceptions are only logged.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    public static void postCatchedException(Throwable thr) {
        Log.w("CrashReport", "caught exception", thr);
    }
}

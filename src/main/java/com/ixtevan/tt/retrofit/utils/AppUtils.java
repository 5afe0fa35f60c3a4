/*
 * Static helpers for app-level checks: whether the build is debuggable, the device id, whether an
 * Activity context is going away, and restarting the app.
 */
package com.ixtevan.tt.retrofit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

public class AppUtils {

    public static boolean isApkInDebug(Context context) {
        // Tests the debuggable bit in the manifest flags, so the answer follows the installed APK
        // and not a build constant.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The device's Android id, used to tell this device's files from others'.
     */
    public static String getid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isActivityDestroy(Context context) {
        // Any context that is not an Activity, such as the application context, returns false.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * Restarts the app from its launcher activity in a new process.
     */
    public static void relaunchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK takes effect only together with NEW_TASK, and it empties the existing
            // task before the launcher activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // The process is killed even when there is no launch intent, so the app then simply exits.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

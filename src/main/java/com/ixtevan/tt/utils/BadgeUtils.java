/*
 * Pushes an unread count to the launcher icon by brand. On Xiaomi it sets the count on the given
 * notification through reflection. On Huawei and Honor it calls the launcher's badge provider. On
 * other brands it does nothing.
 */
package com.ixtevan.tt.utils;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Sets the unread number on the launcher icon, for the launchers that take it outside the
 * notification (Xiaomi reads it from the notification, Huawei/Honor from their launcher provider).
 */
public class BadgeUtils {

    public static void setCount(Context context, int count, Notification notification) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        try {
            // Without a notification the Xiaomi branch is skipped, so clearCount has no effect on
            // Xiaomi.
            if (brand.contains("xiaomi") && notification != null) {
                Object extra = notification.getClass().getDeclaredField("extraNotification").get(notification);
                extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, count);
            } else if (brand.contains("huawei") || brand.contains("honor")) {
                Bundle bundle = new Bundle();
                bundle.putString("package", context.getPackageName());
                // The provider needs the launcher activity's class name. If there is no launch
                // intent, the NullPointerException is caught below.
                bundle.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
                bundle.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCount(Context context) {
        setCount(context, 0, null);
    }
}

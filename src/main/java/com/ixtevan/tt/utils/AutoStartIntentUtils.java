/*
 * Detects the phone brand from Build.BRAND and opens that brand's auto-start screen. It falls back
 * to the app's system detail page when the brand is not listed or the screen cannot be opened.
 */
package com.ixtevan.tt.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the vendor's "auto start" manager, where the app may be allowed to start by itself.
 */
public class AutoStartIntentUtils {
    /**
     * Each row holds a brand substring, a package and an activity class. find returns the first
     * row whose brand occurs in Build.BRAND, so row order decides ties. Huawei and Honor share one
     * component.
     */
    private static final String[][] AUTO_START = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
    };

    /**
     * Whether the phone is of a brand with an auto start manager.
     */
    public static boolean isTargetSystem() {
        return find() != null;
    }

    public static void start2AutoStartSetting(Context context) {
        String[] target = find();
        if (target != null) {
            try {
                Intent intent = new Intent().setComponent(new ComponentName(target[1], target[2]));
                // NEW_TASK lets a non-Activity context, such as the application context, start the
                // screen.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String[] find() {
        // The brand is lower-cased so that "HONOR" becomes "honor". It contains no "huawei" and so
        // matches the third row. A null brand matches nothing.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String[] item : AUTO_START) {
            if (brand.contains(item[0])) {
                return item;
            }
        }
        return null;
    }
}

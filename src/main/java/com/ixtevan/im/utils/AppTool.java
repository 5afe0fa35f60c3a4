/*
 * Reads device and app facts through Android system services: whether a package is installed, a
 * device identifier, the Wi-Fi MAC address and whether location is switched on. Every method is
 * static and keeps no state. getid falls back on getAndroidId, and isLocationEnabled reads the
 * application-wide context from AndroidApplication rather than a passed-in one.
 */
package com.ixtevan.im.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;

public class AppTool {

    // 检查是否安装
    public static boolean hasInstalled(Context context, String packageName) {

        // getPackageInfo throws NameNotFoundException for an unknown package rather than returning
        // null, so the catch is what turns "not installed" into false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    //获取唯一标识，取不到IMEI时使用Android ID
    public static String getid(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The device ID is only read when READ_PHONE_STATE is granted; without it imei stays
            // empty and the Android ID is returned instead.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (tm.getDeviceId() != null) {
                    imei = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            Logger.e("Exception---获取IMEI异常:" + e.toString());
        }
        // A missing permission, a null device ID and any exception logged above all leave imei
        // empty, and each of these ends in the Android ID.
        if (TextUtils.isEmpty(imei)) {
            return getAndroidId(context);
        }
        return imei;
    }


    /**
     * 获取Android ID
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * 获取Mac地址
     */
    public static synchronized String getMacid(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }


    public static boolean isLocationEnabled() {
        // On KitKat and later any LOCATION_MODE other than LOCATION_MODE_OFF counts as enabled,
        // and a missing setting gives false; older builds treat a non-empty allowed-providers
        // string as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(AndroidApplication.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders =
                    Settings.Secure.getString(AndroidApplication.getContext().getContentResolver(),
                            Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


}

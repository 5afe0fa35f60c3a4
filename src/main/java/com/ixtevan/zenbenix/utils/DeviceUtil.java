/*
 * Reads identifiers and carrier details from the telephony, Wi-Fi and settings system services and
 * turns them into plain strings, giving "" (or null for the phone number) when a value is missing
 * or matches a rejected placeholder. getUniqueId joins the ANDROID_ID, device ID and MAC address
 * and hashes the result with Md5Util.md5. When the ANDROID_ID is rejected, getAndroidId falls back
 * to a random hex string kept in a static field, so every call in one process gets the same
 * fallback.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 用于得到用户设备的详细信息
 */
public final class DeviceUtil {

    /**
     * 获取设备ID (需要权限: READ_PHONE_STATE)
     */
    public static String getDeviceId(Context context) {
        TelephonyManager mtm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String devId = null;
        devId = mtm.getDeviceId();
        // TextUtils.isEmpty also covers null, so null, "", a run of fifteen zeros and "0" all
        // become "", which lets getUniqueId concatenate without null checks; any other id is
        // lower-cased.
        if (TextUtils.isEmpty(devId) || devId.equals("000000000000000") || devId.equals("0")) {
            return "";
        } else {
            return devId.toLowerCase();
        }
    }


    /**
     * 获取本机IMSI号
     */
    public static String getSubscriberId(Context context) {
        TelephonyManager mtm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String devId = null;
        devId = mtm.getSubscriberId();
        // Uses the same rejection rules and lower-casing as getDeviceId.
        if (TextUtils.isEmpty(devId) || devId.equals("000000000000000") || devId.equals("0")) {
            return "";
        } else {
            return devId.toLowerCase();
        }
    }

    /**
     * 获取本机的物理地址
     */
    public static String getMac(Context context) {
        WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null) {
            return "";
        }

        String macAddress = "";
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        macAddress = wifiInfo.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            return "";
        }
        // Colons are stripped and letters upper-cased, so "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF"; the second emptiness check catches a value made only of colons.
        macAddress = macAddress.replace(":", "");
        if (TextUtils.isEmpty(macAddress)) {
            return "";
        }
        macAddress = macAddress.toUpperCase();
        return macAddress;

    }


    /**
     * 获取ANDROID_ID，无效时生成随机的64位十六进制串
     */
    public static String getAndroidId(Context context) {
        String androidId;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null, one fixed rejected value, or any id shorter than 15 characters (e.g. a
        // 14-character one) takes the random fallback instead.
        if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.length() < 15) {
            // 64 random bits in hex give at most 16 digits, fewer when leading digits are zero. The
            // value is made once and reused by later calls in the same process.
            androidId = getRandomAndroidId();
        }
        return androidId;
    }

    /**
     * Cached fallback ID, created lazily and only written inside the synchronized
     * getRandomAndroidId.
     */
    private static String sRandomAndroidId;

    /**
     * The class lock makes concurrent first calls create a single value rather than two different
     * ones.
     */
    private static synchronized String getRandomAndroidId() {
        if (sRandomAndroidId == null) {
            // The number lies in 0 to 2^64-1 and is written as lower-case hex with no padding.
            sRandomAndroidId = new BigInteger(64, new SecureRandom()).toString(16);
        }
        return sRandomAndroidId;
    }


    public static String getDeviceCarrier(Context context) {
        String result = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 中国移动
        if (tm.getSimOperator().equals("46000") || tm.getSimOperator().equals("46002") || tm.getSimOperator().equals("46007")) {
            result = "cm";
            // 中国联通
        } else if (tm.getSimOperator().equals("46001")) {
            result = "cu";
        }
        // 中国电信
        else if (tm.getSimOperator().equals("46003")) {
            result = "ct";
        }
        // other
        else {
            // Any operator code not in the list above, including an empty one, gives "other"; each
            // branch calls getSimOperator again.
            result = "other";
        }
        return result;
    }

    public static String getPhoneNum(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //需要android.permission.READ_PHONE_STATE权限
        String phoneNum = tm.getLine1Number();//获取本机手机号

        // Numbers shorter than 11 characters give null; longer ones keep only their last 11
        // characters, e.g. "+8612345678901" becomes "12345678901".
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
            return null;
        }
        return phoneNum.substring(phoneNum.length() - 11);
    }


    /**
     * 获取设备的唯一标示 androidId、deviceId、mac拼接后取md5
     */
    public static String getUniqueId(Context context) {
        // A missing part adds "". When the ANDROID_ID is replaced by a random one, the hash
        // stays the same only while the process lives.
        return Md5Util.md5(getAndroidId(context) + getDeviceId(context) + getMac(context));
    }

}

/*
 * Thin static wrappers over MMKV. One set of methods opens a named store in multi-process mode on
 * each call, the other uses the default store, and the nested classes hold key names. init must
 * run before any other call, because MMKV requires initialization first.
 */
package com.ixtevan.zenbenix.process.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static void init(Context mContext) {
        MMKV.initialize(mContext);
    }

    /**
     * Store IDs to pass as the mmapId argument of the overloads below.
     */
    public static String mmapId = "ProcessH5";//配置的信息ID
    public static String mmapIdProcess = "mmapIdProcess";//多进程配置的信息ID

    public static String PHONE = "phone";//用户手机号
    public static String TOKEN = "token";//用户登录token
    public static String PrivacyAgreement = "PrivacyAgreement";//已阅读过隐私策略
    public static String USERNAME = "userName";//用户姓名

    //mmkv基础使用
    public static void putBoolean(String mmapId, String key, boolean values) {
        // Multi-process mode lets stores under the same mmapId be read and written from more than
        // one process of the app.
        MMKV kv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);//使用多进程mmkv，单独标识mmapId
        kv.putBoolean(key, values);
    }

    public static boolean getBoolean(String mmapId, String key, boolean defaultValue) {
        MMKV kv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);//使用多进程mmkv，单独标识mmapId
        return kv.getBoolean(key, defaultValue);
    }

    public static void putString(String mmapId, String key, String values) {
        MMKV kv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);//使用多进程mmkv，单独标识mmapId
        kv.putString(key, values);
    }

    public static String getString(String mmapId, String key) {
        MMKV kv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);//使用多进程mmkv，单独标识mmapId
        // Missing keys read as an empty string, not null.
        return kv.getString(key, "");
    }

    public static void removeValue(String mmapId, String key) {
        MMKV kv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);//使用多进程mmkv，单独标识mmapId
        kv.removeValueForKey(key);
    }


    /*
     * String
     *
     */
    public static void putString(String key, String values) {

        // The default store is a separate store from the mmapId ones, so values written here are
        // not visible through the mmapId overloads.
        MMKV kv = MMKV.defaultMMKV();

        kv.putString(key, values);
    }

    public static String getString(String key) {

        MMKV kv = MMKV.defaultMMKV();

        return kv.getString(key, "");

    }

    public static void remove(String key) {

        MMKV kv = MMKV.defaultMMKV();

        kv.remove(key);

    }

    /**
     * Key names only; these classes hold no values.
     */
    public static class ExmailKey {
        public static String EXMAIL_ID = "exmail";//邮箱
        public static String EMAIL_CORPID = "CORPID";
        public static String EMAIL_CORPSECRET = "EMAIL_CORPSECRET";
        public static String EMAIL_ACCOUNT = "EMAIL_ACCOUNT";
        public static String EMAIL_ACCESS_TOKEN = "ACCOUNT_TOKEN";

    }

    public static class H5Key {
        public static String CLOUD_FILE = "CLOUD_FILE";
    }


}

/*
 * Holds two static references for the push code to read back: the Application and the host's
 * IPushModuleService. init must run first, since it also starts JPush, and setPushService must be
 * called before any push is handled, because callers use getPushService() without a null check.
 */
package com.ixtevan.tt;

import android.app.Application;
import android.content.Context;

import com.ixtevan.tt.jpush.JPushUtils;

public class PushModuleManager {
    private static Application mApplication;

    private static IPushModuleService mIPushModuleService;

    /**
     * Stores the Application before starting JPush with it.
     */
    public static void init(Application application, boolean isDebug) {
        mApplication = application;
        JPushUtils.init(mApplication, isDebug);
    }

    public static void setPushService(IPushModuleService iPushModuleService) {
        mIPushModuleService = iPushModuleService;
    }

    public static Application getApp() {
        return mApplication;
    }

    public static IPushModuleService getPushService() {
        return mIPushModuleService;
    }

    public static void login(Context mContext, String uuid) {
    }

    public static void logout(Context mContext, String uuid) {
    }

}

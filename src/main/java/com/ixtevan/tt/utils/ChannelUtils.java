/*
 * Resolves the app's distribution channel name from the YWK_CHANNEL manifest meta-data, falling
 * back to a fixed default, and caches it in a static field for the process.
 */
package com.ixtevan.tt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class ChannelUtils {

    /**
     * Empty means not yet resolved; once set it is never read from the manifest again, so a
     * changed meta-data value only takes effect in a new process.
     */
    private static String mChannelName = "";
    private static final String DEFAULT_CHANNEL_NAME = "yunwoke";

    public static String getAppChannelName(Context context) {
        if (!TextUtils.isEmpty(mChannelName)) {
            return mChannelName;
        }

        mChannelName = getAppMetaData(context, "YWK_CHANNEL");

        if (TextUtils.isEmpty(mChannelName)) {
            mChannelName = DEFAULT_CHANNEL_NAME;
        }

        Log.e("---ChannelUtils---", "AppChannelName:" + mChannelName);


        return mChannelName;
    }

    /**
     * Returns null for a null context, an empty key, a failed package lookup, absent meta-data, or
     * a value that Bundle.getString does not hold as a string.
     */
    public static String getAppMetaData(Context appContext, String key) {
        if (appContext == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }
}

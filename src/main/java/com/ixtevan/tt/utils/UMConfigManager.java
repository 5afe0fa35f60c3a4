/*
 * Passes a fixed app key and ChannelUtils' channel name to UMConfigure's preInit and init, so both
 * calls report the same cached channel.
 */
package com.ixtevan.tt.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMConfigManager {
    private static final  String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    public static void init(Context context){

        UMConfigure.init(context, UMENG_KEY, ChannelUtils.getAppChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void preInit(Context context){
        UMConfigure.preInit(context, UMENG_KEY, ChannelUtils.getAppChannelName(context));
    }
}

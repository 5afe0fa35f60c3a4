/*
 * Log wrappers that are turned off: isDebug is fixed to false, so neither method writes anything.
 */
package com.ixtevan.zenbenix.utils;

import android.util.Log;

/**
 * 当忘记关闭Log输出时，使用该方法避免明文输入
 */

@Deprecated
public class LogUtils {

    public static void e(String tag,String msg){
        if(isDebug()){
            Log.e(tag,msg);
        }
    }

    public static void d(String tag,String msg){
        if(isDebug()){
            Log.d(tag,msg);
        }
    }

    public static boolean isDebug(){
        // Fixed to false, so e and d never reach android.util.Log.
        return false;
    }
}

/*
 * Wraps IM failure descriptions in new Throwable objects and posts them to Bugly's CrashReport as
 * caught exceptions, so they are reported without crashing the app.
 */
package com.ixtevan.imsdk.utils;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

public class IMReporter {

    /**
     * 上报连接失败异常
     */
    public static void reportConnectFailed() {
        CrashReport.postCatchedException(new Throwable("捕获IM Socket Connect Failed"));
    }

    /**
     * 上报数据库存储失败异常
     */
    public static void reportDBSaveFailed() {
        CrashReport.postCatchedException(new Throwable("捕获IM DB Save Failed"));
    }

    /**
     * 捕获消息异常，conversation id为空
     */
    public static void reportVoidChatId() {
        CrashReport.postCatchedException(new Throwable("捕获消息异常：conversation id为空"));
    }

    /**
     * 捕获异常
     * @param e  exception
     */
    public static void reportException(Exception e){
        // Only the message of e is carried over; the reported stack trace is that of the Throwable
        // built here, not of e.
        CrashReport.postCatchedException(new Throwable("捕获异常:"+e.getMessage()));
    }

    /**
     * 捕获DB异常
     * @param e  exception
     */
    public static void reportDBException(Exception e){
        CrashReport.postCatchedException(new Throwable("捕获IM DB异常:"+e.getMessage()));
    }

    /**
     *捕获接收IM消息异常
     * @param e  exception
     */
    public static void reportMsgReceiveException(String e){
        CrashReport.postCatchedException(new Throwable("接收消息异常异常:"+e));
    }

    /**
     *上报异常日志
     * @param msg  exception log
     */
    public static void reportException(String msg){
        // This overload is the only one that also writes the message to the local Logger at error
        // level.
        CrashReport.postCatchedException(new Throwable("异常日志上报:"+msg));
        Logger.e(msg);
    }
}

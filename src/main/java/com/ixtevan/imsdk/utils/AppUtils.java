/*
 * Answers questions about the app's run state through ActivityManager: whether the app is in front
 * (handed to AppLifeUtils), whether one of two named video activities is on top of the front task,
 * whether a service with a given class name is running, and whether any task or service belongs to
 * this app. Every method is a static query that keeps no state. The no-argument video check takes
 * its Context from IMContext.
 */
package com.ixtevan.imsdk.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.ixtevan.imsdk.app.IMContext;

import java.util.List;

public class AppUtils {

    public static final String VIDEO_CLASS_NAME = "com.ixtevan.im.activity.VideoMeetActivity";
    public static final String VIDEO_INCALL_CLASS_NAME = "com.ixtevan.im.activity.VideoInCallActivity";

    /**
     * The negation of isRunForeground; neither method reads the context argument.
     */
    public static boolean isRunBackground(Context context) {
        return !isRunForeground(context);
    }

    public static boolean isRunForeground(Context context) {
        return AppLifeUtils.isApplicationFront();
    }

    /**
     * 视频会议是否在前台
     *
     * @param context 上下文对象，Activity 或 Application级别的
     * @return 视频会议是否在前台
     */
    public static boolean isVideoForeground(Context context, String videomeet, String videoincall) {
        if (context == null || TextUtils.isEmpty(videomeet) || TextUtils.isEmpty(videoincall)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for a single task, the most recent one. Its top activity's class name must equal
        // either given name exactly; an empty or null list yields false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (null != runningTaskInfos && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            if (videomeet.equals(componentName.getClassName()) || videoincall.equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uses the context held by IMContext together with the two fixed class names above.
     */
    public static boolean isVideoForeground() {
        Context context = IMContext.instance().get();
        return isVideoForeground(context, VIDEO_CLASS_NAME, VIDEO_INCALL_CLASS_NAME);
    }

    /**
     * 检测服务是否开启
     *
     * @param context   上下文对象
     * @param className 需要上拉的的Service Class name
     * @return true:服务已启动 false:服务未启动
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are checked, and a match needs the full class name to
        // be equal. The context must be non-null here, since it is used without a check.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppRunning(Context context) {
        //获取包名
        String packageName = context.getPackageName();
        int uid = context.getApplicationInfo().uid;
        //获取activity的管理者
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // First pass: any task whose base activity comes from this package counts as the app
        // running.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(Integer.MAX_VALUE);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.baseActivity != null && packageName.equals(taskInfo.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        // Second pass, reached only when no task matched: any running service with this app's uid
        // counts.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos != null && runningServiceInfos.size() > 0) {
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
                if (uid == serviceInfo.uid) {
                    return true;
                }
            }
        }
        return false;
    }
}

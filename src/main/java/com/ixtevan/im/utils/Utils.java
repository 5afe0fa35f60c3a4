/*
 * Static helpers for reading a text asset into one string, choosing a display name based on
 * whether UserProvider reports a company account, and validating company names with toast
 * feedback. Others count the activities in the top running task and guard against double clicks,
 * using static state shared by every caller.
 */
package com.ixtevan.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Lines are appended without separators, so newlines are lost. On IOException, whatever was
     * read so far is returned, possibly an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * For a company, returns unionName or "". For a person, prefers a non-empty real name, so
     * ("Li", "li01") gives "Li", and ("", "li01") gives "li01".
     */
    public static String getName(String unionRealName, String unionName) {
        if (UserProvider.isCompany()) {
            if (TextUtils.isEmpty(unionName)) {
                return "";
            }
            return unionName;
        }
        if (TextUtils.isEmpty(unionRealName)) {
            if (TextUtils.isEmpty(unionName)) {
                return "";
            }
            return unionName;
        }

        return unionRealName;
    }

    /**
     * For a company, returns unionName as is, even null. For a person, joins the two names, so
     * ("Li", "li01") gives "Lili01"; an empty unionName returns the real name, which may be null.
     */
    public static String getNameBoth(String unionRealName, String unionName) {
        if (UserProvider.isCompany()) {
            return unionName;
        }


        if (TextUtils.isEmpty(unionName)) {
            return unionRealName;
        }

        return (unionRealName == null ? "" : unionRealName) + unionName;
    }


    public static String getRole() {
        return UserProvider.isCompany() ? "company" : "person";
    }

    /**
     * Checks run in order (length 4 to 50, character filter, keyword list); the first failing
     * check shows its toast and returns false.
     */
    public static boolean isCompanyName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 4 || name.length() > 50) {
            ToastUtils.showToast("企业名称长度为4-50");
            return false;
        } else if (!stringFilter(name)) {
            ToastUtils.showToast("公司名称不合法，请重新输入");
            return false;
        } else if (name.contains("送") || name.contains("元宝") || name.contains("领取")
                || name.contains("进入") || name.contains("豪礼")
                || name.contains("微博") || name.contains("月入")
                || name.contains("微信") ||
                name.contains("元寶")
                || name.contains("領取")
                || name.contains("進入")
                || name.contains("豪禮")) {
            ToastUtils.showToast("公司名称不合法，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 字符串过滤
     *
     */
    public static boolean stringFilter(String str) {
        // The whole string must be 4 to 50 characters drawn from ASCII letters and digits, CJK
        // characters U+4E00 to U+9FA5, and ASCII or full-width parentheses.
        String regEx = "[a-z0-9A-Z\u4e00-\u9fa5（）()]{4,50}";
        return Pattern.matches(regEx, str);
    }


    /**
     * Returns the activity count of the top running task; an empty task list makes get(0) throw.
     */
    public static int getActivitys(Context context) {
        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = systemService.getRunningTasks(1).get(0);
        return runningTaskInfo.numActivities;
    }

    /**
     * Static, so a click on any screen affects the next check anywhere.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 400;  // 两次点击间隔不能少于400ms

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        // Each call stores its time even when judged fast. Clicks at 0 ms and 300 ms make the
        // second one fast, while 0 ms and 500 ms do not; steady taps 300 ms apart are all fast.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}

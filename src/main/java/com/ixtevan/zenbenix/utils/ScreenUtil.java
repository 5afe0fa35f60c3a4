/*
 * Reads screen size, status-bar height and density from the display metrics of a Context kept in a
 * static field, and converts between dp, sp and px. The static field is filled only when the
 * constructor runs, either directly or through instance(), so that must happen before any static
 * method that reads it is called. getStatusBarHeight(Context) and getViewHeight work only from
 * their own arguments instead.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 获取手机屏幕
 */

public class ScreenUtil {
    /**
     * Cached by instance(); later calls return it and ignore their argument.
     */
    private static ScreenUtil mScreenTools;
    private static Context mCtx;

    public static ScreenUtil instance(Context cx) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenUtil(cx);
        }
        return mScreenTools;
    }


    public ScreenUtil(Context cx) {
        // Keeps the application context, so the static field does not hold on to an activity;
        // every new instance overwrites it.
        mCtx = cx.getApplicationContext();
    }


    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获得屏幕高度
     */
    public int getScreenHeight1() {
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        // Tries the "status_bar_height" resource lookup first, then the reflective read of the
        // internal dimen class, then a fixed estimate. Each returns 0 when it fails, and that 0 is
        // what moves on to the next one.
        int statusHeight = getStateBar3(context);
        if ( statusHeight==0
                ) {
            statusHeight =getStateBar2(context);
            if(statusHeight==0){
                statusHeight =getStateBar1(context);
            }
        }
        return statusHeight;
    }

    private static int getStateBar1(Context context) {
        int statusHeight = 0;
         // 20 dp rounded up to whole pixels: at density 2.75 this is ceil(55.0) = 55, and at
         // density 1.5 it is ceil(30.0) = 30.
         statusHeight=(int) Math.ceil(20 * context.getResources().getDisplayMetrics().density);
        return statusHeight;
    }

    private static int getStateBar2(Context context) {
        int statusHeight = 0;
        try {
            // Reads the resource id from a static field of the internal dimen class by reflection;
            // any failure is caught and leaves 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return statusHeight;
    }

    private static int getStateBar3(Context context) {
        int statusHeight = 0;
        try {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, so only positive ids are
            // resolved.
            if (identifier > 0) {
                statusHeight = context.getResources().getDimensionPixelSize(identifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusHeight;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(int dpValue) {
        final float scale = getDensity(mCtx);
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(int pxValue) {
        final float scale = getDensity(mCtx);
        // 100 px at density 3.0 gives 33.33 + 0.5, cast to 33 dp.
        return (int) (pxValue / scale + 0.5);
    }

    /** density */
    private static float getDensity(Context cx) {
        return cx.getResources().getDisplayMetrics().density;
    }


    /**
     * 获取分辨率
     */
    public int getScal() {
        // Screen width as a percentage of a 480-pixel base width, in integer math: a screen 1080
        // px wide gives 225.
        return getScreenWidth() * 100 / 480;
    }

    /**
     * 获取 当前的布局高度
     */
    public int get480Height(int height) {
        // Scales a height laid out for a 480-pixel-wide screen. Multiplying before dividing keeps
        // precision: 100 at width 1080 gives 108000 / 480 = 225.
        return height * getScreenWidth() / 480;
    }

    /***
     * 获取系统状态栏高度
     */
    public int getStatusBarHeight() {
        int statusHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight =   mCtx.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


    /** 将px转换为sp */
    public int px2sp(float pxValue) {
        // scaledDensity also includes the user's font-size setting, which density does not.
        return (int) (pxValue / mCtx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** 将sp转换为px */
    public int sp2px(float spValue) {
        return (int) (spValue * mCtx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    public float getDensity() {
        return getDensity(mCtx);
    }

    public static int getViewHeight(View header) {
        // UNSPECIFIED lets the view report the size it wants, so its height is known before it has
        // been laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //提前测量view的宽高
        header.measure(w, h);
        int maxHeight = header.getMeasuredHeight();
        int maxWidth = header.getMeasuredWidth();

        return maxHeight;
    }


}

/*
 * Stores three developer flags on disk through CacheDiskUtils and detects the rapid tap sequence
 * that switches developer mode on. Each flag is saved as open when on and an empty string when
 * off.
 */
package com.ixtevan.tt.debug;

import android.os.SystemClock;

import com.ixtevan.imui.utils.CacheDiskUtils;

/**
 *
 *
 *      开发者工具
 *
 * 1.进入开发者模式
 * 2.是否开启日志
 *
 */
public class DeveloperUtils {

    private static long[] mHits = new long[6];
    private static final int ClICK_COUNTS = 6;
    private static final int CLICK_DURATION = 1000; // 1s内连续点击6次有效


    /**
     * Keeps the last six call times: each call shifts them left and appends the current uptime,
     * then succeeds if the oldest lies within the last 1000 ms. Taps at 0, 150, 300, 450, 600 and
     * 750 ms give 0 > -250, so the sixth enables developer mode; a seventh quick tap succeeds too,
     * as the window is not cleared.
     */
    public static boolean isDeveloperClick(){
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] > SystemClock.uptimeMillis() - CLICK_DURATION) {
            saveDeveloperMode(true);
            return true;
        }else {
            return false;
        }
    }



    /**
     * 是否开启了日志
     * @return
     */
    public static boolean isOpenLogger() {
        // Any stored value other than open, including a missing entry, reads as off; calling
        // equals on the literal keeps a null result from throwing.
        String open = "open";
        String isOpen = CacheDiskUtils.getInstance().getString("developer_log");
        return open.equals(isOpen);
    }

    /**
     * 是否开启了地图定位日志
     * @return
     */
    public static boolean isOpenLocationLogger() {
        String open = "open";
        String isOpen = CacheDiskUtils.getInstance().getString("location_log");
        return open.equals(isOpen);
    }

    /**
     * 设置地图日志开启/关闭状态
     * @param isOpen
     */
    public static void saveLocationOpen(boolean isOpen) {
        CacheDiskUtils.getInstance().put("location_log",isOpen?"open":"");
    }

    /**
     * 设置日志开启/关闭状态
     */
    public static void saveLoggerOpen(boolean isOpen) {
        CacheDiskUtils.getInstance().put("developer_log",isOpen?"open":"");
    }


    /**
     * 是否开启开发者模式
     * @return true open  false guan
     */
    public static boolean isOpenDeveloper() {
        String open = "open";
        String isOpen = CacheDiskUtils.getInstance().getString("developer_mode");
        return open.equals(isOpen);
    }

    /**
     * 设置开发者模式开启/关闭状态
     */
    public static void saveDeveloperMode(boolean isOpen) {
        CacheDiskUtils.getInstance().put("developer_mode",isOpen?"open":"");
    }

}

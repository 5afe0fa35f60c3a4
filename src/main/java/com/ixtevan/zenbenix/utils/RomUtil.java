/*
 * Classifies the phone's vendor system by substring tests on the lower-cased Build.MANUFACTURER.
 * Each is-check calls maker() afresh. getChineseName tries the checks in a fixed order and returns
 * the display name of the first match.
 */
package com.ixtevan.zenbenix.utils;

import android.os.Build;

/**
 * Which vendor system (ROM) the phone runs, from its manufacturer.
 */
public class RomUtil {

    private static String maker() {
        // A null manufacturer becomes "", for which every contains test is false, so all checks
        // report false.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static boolean isEmui() {
        return maker().contains("huawei") || maker().contains("honor");
    }

    public static boolean isMiui() {
        return maker().contains("xiaomi") || maker().contains("redmi");
    }

    public static boolean isFlyme() {
        return maker().contains("meizu");
    }

    public static boolean isVivo() {
        return maker().contains("vivo");
    }

    public static boolean isOppo() {
        return maker().contains("oppo");
    }

    public static boolean isSamsung() {
        return maker().contains("samsung");
    }

    /**
     * isSamsung has no branch here, so those phones, like unmatched makers, get an empty string;
     * the order only matters if a manufacturer string matches two checks.
     */
    public static String getChineseName() {
        if (isEmui()) {
            return "华为";
        } else if (isMiui()) {
            return "小米";
        } else if (isFlyme()) {
            return "魅族";
        } else if (isVivo()) {
            return "vivo";
        } else if (isOppo()) {
            return "OPPO";
        }
        return "";
    }
}

package com.ixtevan.im.utils;

public class FastClickUtils {
    /** True when called again within 400 ms of the previous tap (shared with Utils.isFastClick). */
    public static boolean isFastClick() {
        return Utils.isFastClick();
    }
}

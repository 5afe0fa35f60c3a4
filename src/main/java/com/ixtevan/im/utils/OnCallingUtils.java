/*
 * Holds one process-wide flag telling whether a call is in progress, set and read through static
 * accessors.
 */
package com.ixtevan.im.utils;

public class OnCallingUtils {
    private static boolean isOnCalling = false;

    public static boolean isIsOnCalling() {
        return isOnCalling;
    }

    public static void setIsOnCalling(boolean isOnCalling) {
        OnCallingUtils.isOnCalling = isOnCalling;
    }
}

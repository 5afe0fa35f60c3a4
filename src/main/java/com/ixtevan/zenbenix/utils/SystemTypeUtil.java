/*
 * Maps the vendor checks of RomUtil to a system label, trying them in a fixed order and falling
 * back to "sys_other".
 */
package com.ixtevan.zenbenix.utils;

/**
 * The phone's system as the push setup names it.
 */
public class SystemTypeUtil {

    public static String getSystem() {
        if (RomUtil.isEmui()) {
            return "sys_emui";
        } else if (RomUtil.isMiui()) {
            return "sys_miui";
        } else if (RomUtil.isFlyme()) {
            return "sys_flyme";
        } else if (RomUtil.isOppo()) {
            return "oppo";
        } else if (RomUtil.isSamsung()) {
            return "samsung";
        }
        // The vivo check has no branch here, so those phones also get "sys_other".
        return "sys_other";
    }
}

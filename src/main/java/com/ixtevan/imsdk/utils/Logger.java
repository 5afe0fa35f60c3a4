/*
 * Writes error-level logcat lines tagged with the simple name of the class it was created for.
 */
package com.ixtevan.imsdk.utils;

import android.util.Log;

/**
 * Tagged logcat logger, one per class.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    /**
     * With no args the format is logged as is, so a literal '%' in a plain message never reaches
     * String.format.
     */
    public void e(String format, Object... args) {
        Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }
}

/*
 * Thin wrapper over android.util.Log. getLogger builds a new instance each call, tagged with the
 * class's simple name. d, i and e format the message and pass it on at debug, info and error
 * level.
 */
package com.ixtevan.zenbenix.utils;

import android.util.Log;

/**
 * Logcat logger tagged with a class name; messages may carry String.format arguments.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        // Anonymous classes have an empty simple name, which would give an empty tag.
        return new Logger(clazz.getSimpleName());
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message is logged as is, so a plain message containing "%" does
        // not throw; with arguments, a bad pattern throws from String.format.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public void d(String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public void i(String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public void e(String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }
}

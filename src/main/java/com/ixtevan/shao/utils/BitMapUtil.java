/*
 * Holds one process-wide Bitmap in a public static field.
 */
package com.ixtevan.shao.utils;

import android.graphics.Bitmap;

public class BitMapUtil {

    /**
     * Stays null until some caller assigns it, and every reader sees the most recent assignment.
     */
    public static Bitmap bitmap;
}

/*
 * Holds one Bitmap in a public static field that any code in the process can set or read.
 */
package com.ixtevan.zenbenix.utils;

import android.graphics.Bitmap;

public class BitMapUtil {

    public static Bitmap bitmap;

}

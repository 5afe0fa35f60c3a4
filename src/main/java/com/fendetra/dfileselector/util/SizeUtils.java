/*
 * Converts dp to whole pixels, rounding half up for positive values.
 */
package com.fendetra.dfileselector.util;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Sets all four margins on a view whose layout params support margins, then requests a new layout.
 */
package com.ixtevan.imui.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose params do not support margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}

/*
 * Detects the soft keyboard from global layout changes of the activity's decor view. Each layout,
 * it measures the window's visible frame and compares the height with the last stable height; a
 * large drop reports a show and a large rise reports a hide.
 */
package com.ixtevan.im.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard showing and hiding, by watching the visible height of the window. */
public class SoftKeyBoardListener {
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the baseline height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int diff = rootViewVisibleHeight - visibleHeight;
            // 200 px separates the keyboard from small layout changes, and the baseline moves only
            // when a report is made: a baseline of 1800 and a visible height of 1000 report
            // show(800), and a return to 1800 reports hide(800).
            if (diff > 200) {
                if (listener != null) listener.keyBoardShow(diff);
                rootViewVisibleHeight = visibleHeight;
            } else if (diff < -200) {
                if (listener != null) listener.keyBoardHide(-diff);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance stays reachable through the layout listener it registered, so callers
        // keep no reference; each call adds one more listener.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}

/*
 * Shows toasts from any thread by reposting to the main looper, keeps the latest one in a static
 * field, and cancels it before showing the next.
 */
package com.ixtevan.tt.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * App-wide toasts on the application context (DataContext); a newer toast replaces the shown one.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Touched only on the main thread, because every off-thread call is reposted first.
     */
    private static Toast toast;

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        showToast(msg, duration, Gravity.BOTTOM);
    }

    public static void showToast(final String msg, final int duration, final int gravity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Toasts need a looper thread, so other threads re-run the same call on the main
            // handler.
            handler.post(() -> showToast(msg, duration, gravity));
            return;
        }
        if (toast != null) {
            // Cancels the toast still on screen so the new one replaces it instead of queueing.
            toast.cancel();
        }
        toast = Toast.makeText(DataContext.getsInstance().getmContext(), msg, duration);
        // Bottom keeps the default position; any other gravity is applied with zero offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}

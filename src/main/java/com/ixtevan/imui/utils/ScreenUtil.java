/*
 * Screen helpers: the width and status bar height come from resources. A wake-and-unlock routine
 * keeps at most one keyguard lock, in a static field. A one-shot receiver gives that lock back the
 * next time the screen turns off.
 */
package com.ixtevan.imui.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenUtil {

    private static KeyguardManager.KeyguardLock sKeyguardLock;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; gives 0 when the resource is missing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Turns the screen on for a moment and dismisses the keyguard, e.g. for an incoming call.
     */
    @SuppressWarnings("deprecation")
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null && !pm.isInteractive()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "im:wakeup");
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire; the 10 s timeout caps the
            // hold, and release follows at once.
            wl.acquire(10000);
            wl.release();
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // While a lock is held, later calls skip the keyguard part until the screen turns off.
        if (km != null && sKeyguardLock == null) {
            sKeyguardLock = km.newKeyguardLock("im:unlock");
            sKeyguardLock.disableKeyguard();
            final Context app = context.getApplicationContext();
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Unregistering first makes the receiver run once; clearing the field lets the
                    // next call disable the keyguard again.
                    app.unregisterReceiver(this);
                    if (sKeyguardLock != null) {
                        sKeyguardLock.reenableKeyguard();
                        sKeyguardLock = null;
                    }
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}

/*
 * Vibrates the device once for a set time (500 ms by default) or by a pattern, checking
 * hasVibrator first so devices without one do nothing; stopVibrate cancels any vibration.
 */
package com.ixtevan.tt.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibartorUtils {

    /**
     * 震动一下
     * @param context
     */
    public static void vibrate(Context context){
        vibrate(context, 500);
    }

    /**
     *
     * @param context
     * @param millisecond ms
     */
    public static void vibrate(Context context, long millisecond){
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if(vib.hasVibrator()){
            vib.vibrate(millisecond);
        }
    }


    public static void continueVibrate(Context context){
        // Pattern alternates off and on: wait 600 ms, vibrate 600, wait 800, vibrate 800.
        long[] pattern = {600, 600, 800, 800}; // 停止 开启 停止 开启
        vibrate(context, pattern, true);
    }

    public static void vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if(vib.hasVibrator()){
            // Repeat index 1 loops back to the first vibrate step until cancelled; -1 plays the
            // pattern once.
            vib.vibrate(pattern, isRepeat ? 1 : -1);
        }
    }

    /**
     * 停止震动
     */
    public static void stopVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}

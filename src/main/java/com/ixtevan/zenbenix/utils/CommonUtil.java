package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * Storage folders of the app (external storage/YZJ-IM) and small view helpers.
 */
public class CommonUtil {

    /** The app's folder on external storage; Setting2Activity measures and clears it as cache. */
    public static File getSavePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "YZJ-IM");
        dir.mkdirs();
        return dir;
    }

    public static File getImageSavePath() {
        File dir = new File(getSavePath(), "images");
        dir.mkdirs();
        return dir;
    }

    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean gifCheck(String url) {
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /** Width in px of a voice bubble: grows with the length, up to 60 s. */
    public static int getAudioBkSize(int second, Context context) {
        return dip2px(context, 45 + Math.min(second, 60) * 2.5f);
    }
}

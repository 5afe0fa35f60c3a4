package com.ixtevan.tt.retrofit.dialog;

import android.content.Context;

/**
 * 进行弹出框的管理  保证只弹出一个
 */
public class MyProgressUtil {
    /**
     * Counts outstanding show calls. hideProgress dismisses only when this drops to zero or below.
     */
    static int num = 0;
    private static MyProgressDialog myProgressDialog;

    public static void showProgress(Context context) {
        showProgress(context, "", true);
    }

    public static void showProgress(Context context, boolean canTouchExit) {
        showProgress(context, "", canTouchExit);
    }

    public static void showProgress(Context context, String message) {
        showProgress(context, message, true);
    }

    /**
     * @param context
     * @param message
     * @param canTouchExit 能否点击dialog的外部取消
     */
    public static void showProgress(Context context, String message, boolean canTouchExit) {
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                // Each extra show while visible needs a matching hideProgress. Example: show,
                // show, hide leaves num at 1 and the dialog up.
                num++;
                return;
            }
            myProgressDialog = MyProgressDialog.createDialog(context, canTouchExit);
            myProgressDialog.setMessage(message);
            // A first show, or a rebuild of a dialog that is no longer showing, counts as one
            // caller, so one hideProgress takes it to 0 and dismisses.
            num = 1;
            myProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            if (myProgressDialog != null) {
                num--;
                if (num <= 0) {
                    if (myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    // Clearing the reference makes the next show build a new dialog, which sets
                    // num back to 1.
                    myProgressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the count and closes the dialog however many shows are outstanding.
     */
    public static void hideProgressForce() {
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            myProgressDialog = null;
            num = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Keeps a single progress dialog in one static reference. The show overloads default to an empty
 * message and to cancelling on an outside touch, and all of them call the three-argument show.
 * hideProgress dismisses whatever is on screen.
 */
package com.ixtevan.tt.retrofit.dialog;

import android.content.Context;

/**
 * 进行弹出框的管理  保证只弹出一个
 */
public class MyProgressTwoUtil {
    static int num = 0;
    /**
     * Shared by all callers. hideProgress dismisses this dialog but keeps the reference, so the
     * next show finds a non-null dialog that is not showing and builds a new one for the new
     * context.
     */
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
            if (myProgressDialog == null) {
                myProgressDialog = MyProgressDialog.createDialog(context, canTouchExit);
                myProgressDialog.setMessage(message);
            } else {
                // A request that arrives while a dialog is visible is dropped, together with its
                // message and context.
                if (myProgressDialog.isShowing()) {
                    return;
                }
                myProgressDialog = MyProgressDialog.createDialog(context, canTouchExit);
                myProgressDialog.setMessage(message);
            }
            myProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a non-cancelable dialog with an image and a text line, then closes it after a delay. The
 * dialog is built once in the constructor. Each show fills the views, shows the dialog and posts a
 * main-thread timer, 1500 ms by default, that calls dismiss. Dismiss releases the handler, dialog
 * and context, so each instance shows only until its first dismiss.
 */
package com.ixtevan.tt.retrofit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.netlibrary.R;

/**
 * 自定义状态提示框
 */

public class MyStatusDialog {

    private Dialog mDialog;
    private ImageView imageStatus;
    private TextView tvShow;
    private Context mContext;
    private Handler mHandler;

    public MyStatusDialog(Context context) {
        this.mContext = context;
        // Bound to the main looper, so the delayed dismiss runs on the UI thread whichever thread
        // built this object.
        mHandler = new Handler(Looper.getMainLooper());
        initDialog();
    }

    private void initDialog() {
        try {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_status_layout, null);
            mDialog = new Dialog(mContext, R.style.CustomProgressDialog);
            // With both flags off, neither the back key nor an outside touch closes it; only the
            // timer or dismiss does.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(view);
            imageStatus = view.findViewById(R.id.imageStatus);
            tvShow = view.findViewById(R.id.tvShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param content
     * @param drawable
     */
    public void show(String content, Drawable drawable) {
        show(content, drawable, 1500);
    }

    /**
     * @param content
     * @param drawable
     * @param duration 显示时长
     */
    public void show(String content, Drawable drawable, long duration) {

        try {
            // mDialog is null after dismiss or a failed init, so a dismissed instance never shows
            // again.
            if (mDialog == null) {
                return;
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            imageStatus.setImageDrawable(drawable);
            tvShow.setText(content);
            mDialog.show();
            // Earlier timers are removed, so only the latest duration closes the dialog.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Clearing all three fields makes later show calls return early at the null check.
            mContext = null;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {

        }
    }
}

/*
 * Wraps a caller-supplied view in a Dialog using AlertDialogStyle, sized to 80% of screen width.
 * builder() must run before setCancelable, setCanceledOnTouchOutside or show, because only
 * builder() creates the dialog; each setter returns this for chaining.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;

public class AlertDialog {
    public Context context;
    public Dialog dialog;
    public View view;

    public AlertDialog(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Creates a new Dialog on every call. For example, a 1080-pixel-wide screen gives a view width
     * of 864, and the height wraps content.
     */
    public AlertDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕宽度的80%，高度自适应
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            (int) (ScreenUtil.getScreenWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The null check lets dismiss run safely before builder().
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Wraps a given content view in a plain Dialog pinned to the bottom of the screen with the
 * ActionSheetDialogStyle theme. builder() or builderNew() must be called first, since they create
 * the dialog that setCancelable, setCanceledOnTouchOutside and show all use.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtevan.zenbenix.R;

/**
 * A dialog at the bottom of the screen around a given content view.
 */
public class BottomDialog {
    public Context context;
    public Dialog dialog;
    public View view;

    public BottomDialog(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /** Full-width sheet. */
    public BottomDialog builder() {
        return build(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** Sheet as wide as its content. */
    public BottomDialog builderNew() {
        return build(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call makes a new Dialog and replaces the field. Setting the same view as content on a
     * second build would give it a second parent.
     */
    private BottomDialog build(int width) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
        return this;
    }

    public BottomDialog setCancelable(boolean cancelable) {
        // This needs a prior builder() or builderNew(), because dialog is null until then.
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The null check makes dismiss do nothing when no build has happened.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

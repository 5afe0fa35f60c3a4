/*
 * Builds a modal loading dialog in code with no layout resource: a vertical, centred LinearLayout
 * holding a ProgressBar above a TextView. The constructor is private, so callers must go through
 * createDialog, which sets both cancel flags; they may then chain setMessage before showing the
 * dialog.
 */
package com.ixtevan.tt.retrofit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.netlibrary.R;

/**
 * Loading dialog: a spinner with an optional message under it.
 */
public class MyProgressDialog extends Dialog {
    private final TextView tvMessage;

    private MyProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels and truncates the result. At density 2.0 this gives 32 px, and
        // at density 1.5 it gives 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        layout.addView(tvMessage);
        setContentView(layout);
    }

    /**
     * @param canTouchExit whether a touch outside (or back) closes it
     */
    public static MyProgressDialog createDialog(Context context, boolean canTouchExit) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setCancelable(canTouchExit);
        dialog.setCanceledOnTouchOutside(canTouchExit);
        return dialog;
    }

    public MyProgressDialog setMessage(String message) {
        tvMessage.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either value hides the line and only
        // the spinner shows. Returning this allows calls to be chained.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}

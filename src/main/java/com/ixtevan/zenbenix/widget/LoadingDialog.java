package com.ixtevan.zenbenix.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ixtevan.zenbenix.R;

/**
 * A small waiting dialog with a spinning progress bar.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}

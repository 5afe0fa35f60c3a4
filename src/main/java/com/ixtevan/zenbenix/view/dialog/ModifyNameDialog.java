/*
 * Name-editing dialog that adds nothing to the project's AlertDialog; it passes the context and
 * content view straight to that constructor.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * des:修改名字
 */
public class ModifyNameDialog extends com.ixtevan.zenbenix.view.dialog.AlertDialog {
    public ModifyNameDialog(Context context, View v) {
        super(context, v);
    }
}

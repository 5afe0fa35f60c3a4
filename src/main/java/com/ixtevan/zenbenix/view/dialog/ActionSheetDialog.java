/*
 * Builds its dialog in builder(), which must run before any other method because they all use the
 * sheet and dialog created there. The cancel row is added first, and every choice is inserted just
 * above it, so cancel always stays last. show() then opens the sheet at the bottom of the screen
 * at full width.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

/**
 * A bottom sheet with a list of choices and a cancel row, built with builder/addSheetItem/show.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        TextView cancel = item("取消", Color.BLACK);
        // The lambda reads dialog only on click, and by then the dialog is set a few lines below.
        cancel.setOnClickListener(v -> dialog.dismiss());
        sheet.addView(cancel);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(context);
        // A 14dp padding converted to pixels, for example 42 px at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setText(text);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds a choice above the cancel row; which is its 1-based position. */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Taken before the new row is inserted, and the cancel row is counted too, so the first
        // choice gets 1 and the second gets 2.
        final int which = sheet.getChildCount();
        // The color's hex string is parsed into a color int.
        TextView tv = item(text, Color.parseColor(color.getName()));
        tv.setOnClickListener(v -> {
            // The sheet closes before the listener runs, even when the listener is null.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        // Inserting at count minus 1 puts the new row just above the cancel row.
        sheet.addView(tv, sheet.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the hex string that addSheetItem parses into a color.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Builds a horizontal row in code: a 40 dp square icon, then a column with the file name over a
 * smaller size line. init fills all three parts at once.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.utils.GlideUtils;

/**
 * A file card: its icon or thumbnail, its name and its size.
 */
public class CommonFileShowView extends LinearLayout {
    private final ImageView icon;
    private final TextView name;
    private final TextView size;

    public CommonFileShowView(Context context) {
        this(context, null);
    }

    public CommonFileShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // s is 40 dp in pixels; the text column's start padding is a quarter of it, 10 dp.
        int s = (int) (40 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(s, s));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(s / 4, 0, 0, 0);
        name = new TextView(context);
        size = new TextView(context);
        size.setTextSize(12);
        texts.addView(name);
        texts.addView(size);
        // Zero width with weight 1 makes the text column take all the width the icon leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void init(String iconUrl, String fileName, String fileSize) {
        // The icon goes through the app's GlideUtils helper, while both texts are set directly as
        // given.
        GlideUtils.loadImage(iconUrl, icon);
        name.setText(fileName);
        size.setText(fileSize);
    }
}

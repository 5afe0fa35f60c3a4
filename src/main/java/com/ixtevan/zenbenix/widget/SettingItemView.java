/*
 * Builds a settings row in code: a label vertically centred on the left and a value pinned to the
 * end edge, both read from XML attributes when present. setRightText changes the value afterwards.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

/**
 * A settings row: a label on the left and a value on the right (app:leftText, app:rightText).
 */
public class SettingItemView extends RelativeLayout {
    /**
     * Public, so other classes can style or update the two TextViews directly.
     */
    public TextView tv_left;
    public TextView tv_right;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15dp of padding on every side, converted to pixels.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        tv_left = new TextView(context);
        tv_right = new TextView(context);
        tv_right.setGravity(Gravity.END);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(CENTER_VERTICAL);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(CENTER_VERTICAL);
        addView(tv_left, left);
        addView(tv_right, right);
        // A view made in code has no attributes, so both texts stay empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            tv_left.setText(a.getString(R.styleable.SettingItemView_leftText));
            tv_right.setText(a.getString(R.styleable.SettingItemView_rightText));
            // Returns the TypedArray for reuse; it must not be read after this.
            a.recycle();
        }
    }

    public void setRightText(CharSequence text) {
        tv_right.setText(text);
    }
}

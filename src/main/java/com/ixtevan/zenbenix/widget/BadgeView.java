/*
 * Implements a small red pill-shaped counter TextView meant to sit in a FrameLayout at the top-end
 * of a target. setTargetView inserts it next to the target, wrapping the target in a new
 * FrameLayout when needed. setBadgeCount sets the text and shows or hides the badge, and
 * setBadgeMargin offsets it in dp.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red count badge laid over the top-right corner of a target view.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes are dp times density. With density 2, for example, the height is 36 px and the
        // corner radius is 18 px, exactly half, which makes the ends fully round.
        float d = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setPadding((int) (5 * d), 0, (int) (5 * d), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(9 * d);
        setBackground(bg);
        setMinWidth((int) (18 * d));
        // FrameLayout parameters are set here because setBadgeMargin casts to them and the gravity
        // keeps the badge in the container's top-end corner.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (18 * d), Gravity.END | Gravity.TOP));
        // The badge starts hidden and only appears after a positive count.
        setVisibility(GONE);
    }

    /** Shows count (99+ above 99); 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        // For example, 150 shows "99+", 7 shows "7", and 0 sets "0" but the next line hides it.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        float d = getResources().getDisplayMetrics().density;
        // This cast relies on the FrameLayout parameters from the constructor still being in
        // place.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins((int) (left * d), (int) (top * d), (int) (right * d), (int) (bottom * d));
        setLayoutParams(lp);
    }

    /** Puts the badge over target, wrapping target in a FrameLayout when its parent is not one. */
    public void setTargetView(View target) {
        // Detaching from any earlier parent lets the same badge be moved to a new target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target with no parent yet cannot be wrapped, so the badge stays detached.
        if (parent == null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The wrapper takes the target's index and layout params so the surrounding layout is
            // unchanged. The target is added before the badge so the badge draws on top.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target);
            container.addView(this);
            parent.addView(container, index, lp);
        }
    }
}

/*
 * Uses the parent's corner clipping with an 8dp radius instead of its 4dp default.
 */
package com.ixtevan.imui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded image for card logos (8dp corners).
 */
public class RoundImageView extends RoundedCornerImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super so it replaces the parent's value; e.g. 8dp at density 3 gives 24 px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }
}

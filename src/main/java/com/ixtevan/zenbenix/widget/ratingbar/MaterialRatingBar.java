/*
 * Fixes the bar to five whole stars and passes every change, with the new rating, to a single
 * listener.
 */
package com.ixtevan.zenbenix.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A five-star rating bar in whole stars that reports each rating change to its listener.
 */
public class MaterialRatingBar extends RatingBar {
    private OnRatingChangeListener onRatingChangeListener;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        // Passing ratingBarStyle as the default style keeps the platform look for both
        // constructors.
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1);
        // fromUser is ignored, so ratings set from code are reported too.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(this, rating);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }
}

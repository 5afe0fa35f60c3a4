/*
 * Holds a list of bitmaps and, on each draw, hands at most the first JoinLayout.max() of them to
 * JoinBitmaps.join along with the view's width. onMeasure forces a square, so the width is also
 * the height.
 */
package com.ixtevan.zenbenix.widget.circularavatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A square group avatar: up to five pictures joined into one round image.
 */
public class CircularImageView extends View {
    private List<Bitmap> bitmaps;

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the smaller measured side for both, e.g. 120 by 90 becomes 90 by 90.
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmaps != null && !bitmaps.isEmpty() && getWidth() > 0) {
            // subList is a view of the caller's list, not a copy.
            List<Bitmap> shown = bitmaps.size() > JoinLayout.max() ? bitmaps.subList(0, JoinLayout.max()) : bitmaps;
            JoinBitmaps.join(canvas, getWidth(), shown);
        }
    }
}

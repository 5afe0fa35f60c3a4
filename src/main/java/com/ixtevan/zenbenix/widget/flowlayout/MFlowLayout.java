/*
 * Places children in rows, moving to a new row when the next child would pass the available width,
 * with an 8dp gap between children and between rows. onMeasure and onLayout repeat the same
 * wrapping test, so they agree on the rows. After maxLines rows, onMeasure stops counting and
 * onLayout collapses the remaining children to an empty rectangle at the origin.
 */
package com.ixtevan.zenbenix.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when one is full. With maxLines set,
 * the children past that many rows are not shown.
 */
public class MFlowLayout extends ViewGroup {
    private final int spacing;
    private int maxLines = Integer.MAX_VALUE;

    public MFlowLayout(Context context) {
        this(context, null);
    }

    public MFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, rowHeight = 0, height = 0, lines = 1, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A child wider than the row still gets a row to itself, because wrapping needs
            // something already on the row.
            if (x > 0 && x + w > maxWidth) {
                if (lines == maxLines) {
                    // Children past the last allowed row add no height and are not measured.
                    break;
                }
                lines++;
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap, and subtracting it gives the true row width. Example: with
            // 100px children, an 8px gap and 300px available, x goes 108 then 216, and the third
            // child (316) wraps, so each row holds two.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                // Once set, hidden stays set for every later child.
                hidden |= lines == maxLines;
                lines++;
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            if (hidden) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

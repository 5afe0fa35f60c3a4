/*
 * Places the content child at full width and the menu children side by side past its right edge,
 * then shows them by scrolling the whole group left by their total width. A horizontal move of
 * more than 20px takes the gesture from the children. On release, a left drag beyond a third of
 * the menu width expands, and anything less closes. smoothExpand and smoothClose both jump at
 * once, with no animation.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons hidden
 * on its right; swiping left (or smoothExpand) shows them.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean expand;
    private float downX;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content gets the parent's width spec; menu buttons are measured unconstrained so
            // they keep their own width.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Height is the tallest child, fitted to the parent's height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = i == 0 ? r - l : child.getMeasuredWidth();
            // Example: a 400px row with 100px and 80px menus lays them out at 0-400, 400-500 and
            // 500-580.
            child.layout(x, 0, x + w, b - t);
            x += w;
        }
    }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            // Uses laid-out widths, so the menu counts as 0 before layout.
            w += getChildAt(i).getWidth();
        }
        return w;
    }

    public boolean isExpand() {
        return expand;
    }

    public void smoothExpand() {
        expand = true;
        scrollTo(menuWidth(), 0);
    }

    public void smoothClose() {
        quickClose();
    }

    public void quickClose() {
        expand = false;
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // With those two menus (180px), the finger must end more than 60px left of the down
            // point.
            if (ev.getX() - downX < -menuWidth() / 3f) {
                smoothExpand();
            } else {
                smoothClose();
            }
        }
        return true;
    }
}

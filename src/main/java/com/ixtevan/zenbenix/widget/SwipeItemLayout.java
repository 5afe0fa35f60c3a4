/*
 * A row that slides its content left to uncover an action view and snaps open or shut on release.
 * onInterceptTouchEvent takes the gesture from the children once it moves sideways. On lift,
 * onTouchEvent chooses to open, close, click, or leave the row as it is. The opened flag drives
 * the delegate callbacks.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that slides left to show the action view behind it. The first child is the action
 * view (right aligned), the second the row content that covers it.
 */
public class SwipeItemLayout extends FrameLayout {
    private SwipeItemLayoutDelegate delegate;
    private boolean opened;
    private float downX;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * With fewer than two children there is no content to move, and the action width is 0.
     */
    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int actionWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    /**
     * onSwipeItemLayoutOpened is reported on every call, even when the row is already open.
     */
    public void openWithAnim() {
        View content = content();
        if (content == null) {
            return;
        }
        content.animate().translationX(-actionWidth()).start();
        opened = true;
        if (delegate != null) {
            delegate.onSwipeItemLayoutOpened(this);
        }
    }

    public void closeWithAnim() {
        View content = content();
        if (content != null) {
            content.animate().translationX(0).start();
        }
        // The closed callback fires only when the row was open, so repeated closes stay silent.
        if (opened && delegate != null) {
            opened = false;
            delegate.onSwipeItemLayoutClosed(this);
        }
        opened = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a sideways move of more than 20 px sets dragging, so taps still reach the children.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true on down keeps the rest of the gesture here when no child took it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // With a 240 px action view, dx -90 opens the row. A drag ending at dx -60 leaves the
            // row as it is.
            float dx = ev.getX() - downX;
            if (dx < -actionWidth() / 3f) {
                if (!opened && delegate != null) {
                    delegate.onSwipeItemLayoutStartOpen(this);
                }
                openWithAnim();
            } else if (dx > 0 || !dragging) {
                closeWithAnim();
                if (!dragging && ev.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
            }
            dragging = false;
        }
        return true;
    }

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}

/*
 * Lets a page be dragged down and dismissed. onInterceptTouchEvent records where each gesture
 * starts and takes over a move only when it is mainly downward, past the touch slop, and no child
 * under the finger can scroll up. onTouchEvent then shifts the whole layout with the finger and,
 * on release, either calls the listener or animates back. Both methods share the down position,
 * kept in raw screen coordinates.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Page layout that follows a downward drag and calls OnFinishListener.onFinish when released past a
 * third of its height; a shorter drag springs back. Drags that a scrolled child can take are left
 * to it.
 */
public class TopToBottomFinishLayout extends FrameLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener mListener;
    private final int mTouchSlop;
    /**
     * Raw screen position of the last ACTION_DOWN, written in onInterceptTouchEvent and read by
     * both touch methods.
     */
    private float mDownX;
    private float mDownY;

    public TopToBottomFinishLayout(Context context) {
        this(context, null);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getRawY() - mDownY;
            // Example: a down at y 500, a move to y 530 with x shifted by 10, and a slop of 24
            // give a dy of 30, which passes both checks. Returning true sends the rest of the
            // gesture to onTouchEvent.
            return dy > mTouchSlop && dy > Math.abs(ev.getRawX() - mDownX)
                    && !canScrollUp(this, (int) ev.getX(), (int) ev.getY());
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN keeps the rest of the gesture coming here when no child
                // handles the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the translation moves the layout under the
                // finger. The clamp at 0 stops the layout rising above its rest place.
                setTranslationY(Math.max(0, event.getRawY() - mDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a height of 1200 the threshold is 400, so a 300-pixel drag springs back
                // over 200 ms. When no listener is set, any drag springs back, and CANCEL is
                // handled like UP.
                if (getTranslationY() > getHeight() / 3f && mListener != null) {
                    mListener.onFinish();
                } else {
                    animate().translationY(0).setDuration(200).start();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * True when a view under (x, y), given in v's coordinates, can still scroll towards its top.
     */
    private static boolean canScrollUp(View v, int x, int y) {
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are tried from last to first, so views drawn on top come first. Any visible
            // child under the point that can scroll up, at any depth, is enough.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && canScrollUp(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }
}

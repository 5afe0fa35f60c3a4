/*
 * A SwipeRefreshLayout that stops intercepting once a drag has moved far enough sideways from
 * where it went down, leaving horizontal scrolling to its children.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MYSwipeRefreshLayout extends SwipeRefreshLayout {
    // 最小的可以触发滑动的距离
    private int mTouchSlop;
    private float mPrevX;

    /**
     * With this constructor mTouchSlop stays 0, so the sideways limit is just 60 px.
     */
    public MYSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MYSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mTouchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时的x坐标
                mPrevX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float xDiff = Math.abs(event.getX() - mPrevX);
                //横向拖动超过mTouchSlop + 60时不拦截，交给子控件处理
                if (xDiff > mTouchSlop + 60){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}

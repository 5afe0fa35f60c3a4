/*
 * A SwipeRefreshLayout that can be switched off entirely and that lets clearly horizontal drags
 * pass to its children instead of starting a pull-to-refresh.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtevan.zenbenix.R;

public class JobSwipeRefreshLayout extends SwipeRefreshLayout {

    // 最小的可以触发滑动的距离
    private int mTouchSlop;
    private float mPrevX;
    /**
     * When false, onInterceptTouchEvent never intercepts, so the refresh gesture is off and the
     * children get every touch.
     */
    private boolean canSwipe = true;

    /**
     * This constructor leaves mTouchSlop at 0 and skips the color scheme, so the sideways
     * threshold is just 60 px.
     */
    public JobSwipeRefreshLayout(Context context) {
        super(context);
    }

    public JobSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mTouchSlop = conf.getScaledTouchSlop();
        setColorSchemeResources(R.color.main);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
       if(canSwipe){
           switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                   // 记录按下时的x坐标
                   mPrevX = event.getX();
                   break;
               case MotionEvent.ACTION_MOVE:
                   // Measured from the down position, not from the previous move. For example,
                   // with a slop of 8, a drift of more than 68 px sideways stops interception for
                   // that move.
                   final float xDiff = Math.abs(event.getX() - mPrevX);
                   //横向拖动超过mTouchSlop + 60时不拦截，交给子控件处理
                   if (xDiff > mTouchSlop + 60){
                       return false;
                   }
                   break;
           }
           return super.onInterceptTouchEvent(event);
       }else {
           return false;
       }
    }
}

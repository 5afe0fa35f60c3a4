/*
 * A Scroller that runs every scroll for one fixed duration, installed into a ViewPager by
 * reflection so that page changes animate at that speed. Call initViewPagerScroll once on the
 * pager. setScrollDuration can be called before or after that and takes effect on the next scroll
 * started.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    /**
     * In milliseconds. Both startScroll overloads use it in place of any duration the pager passes
     * in.
     */
    private int mScrollDuration = 2000;// 滑动时长

    /**
     * 设置滑动时长
     *
     * @param duration
     */
    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use mScrollDuration instead
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use mScrollDuration instead
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 反射替换ViewPager的Scroller
     *
     * @param viewPager
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Replaces ViewPager's private mScroller field with this instance. If the field is
            // absent or cannot be written, the exception is printed and the pager keeps its own
            // scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

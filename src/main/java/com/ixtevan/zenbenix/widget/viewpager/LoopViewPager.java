/*
 * Auto-advances through a self-reposting Runnable. start schedules it after INTERVAL ms, and each
 * run moves one page forward, wrapping by the page count, then schedules itself again; stop
 * removes it. running remembers whether the loop was started, so detaching from the window only
 * drops the pending callback, and attaching again restarts it.
 */
package com.ixtevan.zenbenix.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner ViewPager that, once started, moves to the next page every few seconds and wraps
 * around after the last one.
 */
public class LoopViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 4 pages, page 3 goes to (3 + 1) % 4 = 0; with fewer than two pages the loop
                // keeps ticking but the page stays.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first keeps repeated start calls from stacking several runnables.
        stop();
        running = true;
        postDelayed(next, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }
}

/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter and colours the current
 * page's tab. initData rebuilds every tab, moves its page-change listener from any earlier pager
 * to the new one, then shows the given page; select recolours all children. Tabs must exist before
 * select runs, since it casts each child to TextView.
 */
package com.ixtevan.zenbenix.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Equal-width tabs named after a ViewPager's page titles; the current page's tab is highlighted
 * and tapping a tab shows its page.
 */
public class FixedIndicator extends LinearLayout {
    private int selectColor = Color.parseColor("#3399FF");
    private int unselectColor = Color.parseColor("#666666");
    private ViewPager listenedPager;
    private ViewPager.OnPageChangeListener pageListener;

    public FixedIndicator(Context context) {
        this(context, null);
    }

    public FixedIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Only tabs coloured after this call change; existing tabs keep their colour until the next
     * select.
     */
    public void setTextUnselectColor(int color) {
        unselectColor = color;
    }

    public void initData(int index, final ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are no tabs, but the listener is still attached.
        int count = adapter == null ? 0 : adapter.getCount();
        // Ten dp in pixels, e.g. density 3 gives 30 px of padding.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Detaching first keeps repeated initData calls from stacking listeners that recolour
        // stale tabs.
        if (listenedPager != null) {
            listenedPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        listenedPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setCurrentItem(index);
        // setCurrentItem on the page already shown fires no onPageSelected, so the colours are set
        // here directly.
        select(index);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? selectColor : unselectColor);
        }
    }
}

/*
 * Draws the dots from the attached pager's state on each onDraw, taking the count from its adapter
 * and the filled dot from its current item. setViewPager hooks redraws to page selection and to
 * adapter data changes. The data hook is set only if the pager already has an adapter when it is
 * called.
 */
package com.ixtevan.zenbenix.widget.viewpager.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * 3 dp from the display density, so 6 pixels at density 2.
     */
    private final float radius;
    protected int selectedColor = Color.WHITE;
    protected int normalColor = Color.parseColor("#80FFFFFF");

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Centres four radii apart leave a gap of two radii between neighbouring dots.
        float gap = radius * 4;
        // Starts the row so that it is centred: 3 dots, gap 24 and width 200 give x = 100 - 24 =
        // 76, with dots at 76, 100 and 124.
        float x = getWidth() / 2f - (count - 1) * gap / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? selectedColor : normalColor);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}

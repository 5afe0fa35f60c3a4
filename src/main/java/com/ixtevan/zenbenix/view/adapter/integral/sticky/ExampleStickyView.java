package com.ixtevan.zenbenix.view.adapter.integral.sticky;

import android.view.View;

import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordEnum;

/**
 * Month headers of the points history stick: IntegralMonthViewHolder tags its row with true.
 */
public class ExampleStickyView implements StickyView {

    @Override
    public int getStickViewType() {
        return IntegralRecordEnum.MONTH.value();
    }

    @Override
    public boolean isStickyView(View child) {
        return Boolean.TRUE.equals(child.getTag());
    }
}

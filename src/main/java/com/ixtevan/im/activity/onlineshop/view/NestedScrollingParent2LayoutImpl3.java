package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an outer RecyclerView whose last item (a ViewPager page) has its own RecyclerView.
 * Scrolling in the inner list first moves the outer list until the last item reaches the top,
 * and scrolling back down moves the outer list once the inner one is at its top.
 */
public class NestedScrollingParent2LayoutImpl3 extends LinearLayout implements NestedScrollingParent2 {
    private final NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    private View mLastItemView;
    private int mLastItemViewTop;
    private RecyclerView mChildRecyclerView;

    public NestedScrollingParent2LayoutImpl3(Context context) {
        this(context, null);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public View getmLastItemView() {
        return mLastItemView;
    }

    public void setmLastItemViewTop(int lastItemViewTop) {
        mLastItemViewTop = lastItemViewTop;
    }

    /** The last item fills this layout, so once it is at the top only the inner list shows. */
    public void setLastItem(View lastItemView) {
        mLastItemView = lastItemView;
        ViewGroup.LayoutParams lp = lastItemView.getLayoutParams();
        if (lp != null && getHeight() > 0 && lp.height != getHeight()) {
            lp.height = getHeight();
            lastItemView.setLayoutParams(lp);
        }
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        mChildRecyclerView = childRecyclerView;
    }

    private RecyclerView parentRecycler() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) return (RecyclerView) getChildAt(i);
        }
        return null;
    }

    /** Distance the outer list still has to scroll before the last item is at the top. */
    private int lastItemTop(RecyclerView parent) {
        return mLastItemView.getParent() != null ? mLastItemView.getTop() : mLastItemViewTop - parent.computeVerticalScrollOffset();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        RecyclerView parent = parentRecycler();
        if (parent == null || target == parent || mLastItemView == null) return;
        int top = lastItemTop(parent);
        if (dy > 0 && top > 0) {
            int d = Math.min(dy, top);
            parent.scrollBy(0, d);
            consumed[1] = d;
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            parent.scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        RecyclerView parent = parentRecycler();
        if (parent == null) return;
        if (target == parent) {
            // the outer list reached its end: the rest of the motion goes to the inner list
            if (dyUnconsumed > 0 && mChildRecyclerView != null) mChildRecyclerView.scrollBy(0, dyUnconsumed);
        } else if (dyUnconsumed < 0) {
            parent.scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }
}

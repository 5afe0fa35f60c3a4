/*
 * Keeps the current section header pinned on top of a RecyclerView while rows scroll beneath it.
 * On each draw, onDrawOver finds the nearest header at or above the first visible row and binds
 * one reused holder only when that position changes. It shifts the header up as the next header
 * arrives. A data observer clears the bound position on any adapter change, so the next draw
 * rebinds.
 */
package com.ixtevan.zenbenix.view.adapter.integral.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the rows. The header is a holder of
 * the sticky view type made by the list's own adapter and bound to the section's header position;
 * the next header pushes it up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyView mStickyView;
    private RecyclerView.ViewHolder mHolder;
    /**
     * NO_POSITION forces a bind on the next draw.
     */
    private int mBoundPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter mObservedAdapter;
    /**
     * Any change may move or alter header rows, so each callback just drops the cached binding
     * instead of tracking ranges.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mBoundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public StickyItemDecoration(StickyView stickyView) {
        mStickyView = stickyView;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // The observer is registered on the first draw with a new adapter, and the old adapter is
        // unregistered so it stops resetting this state.
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = adapter;
            mBoundPosition = RecyclerView.NO_POSITION;
        }
        // Walks back to the nearest row of the sticky type. If the first child has no adapter
        // position (-1) or no header precedes it, nothing is drawn.
        int headerPos = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (headerPos >= 0 && adapter.getItemViewType(headerPos) != mStickyView.getStickViewType()) {
            headerPos--;
        }
        if (headerPos < 0) {
            return;
        }
        if (mHolder == null) {
            mHolder = adapter.onCreateViewHolder(parent, mStickyView.getStickViewType());
        }
        View header = mHolder.itemView;
        if (mBoundPosition != headerPos) {
            adapter.onBindViewHolder(mHolder, headerPos);
            mBoundPosition = headerPos;
            // The list never lays out this holder, so it is measured here to the inner width with
            // free height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        // For example, a 40 px header with the next header's top at 30 px gives an offset of -10,
        // and a top at 50 px gives 0.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mStickyView.isStickyView(child)) {
                offset = Math.min(0, child.getTop() - header.getMeasuredHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }
}

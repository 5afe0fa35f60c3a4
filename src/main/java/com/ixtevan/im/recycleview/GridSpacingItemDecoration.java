/*
 * Splits each spacing-pixel gap between neighbouring grid items across their left and right
 * offsets by column, gives the first row top space and every item bottom space; includeEdge adds
 * full outer side margins.
 */
package com.ixtevan.im.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    // 间隔
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing,
                                     boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 当前itemView的position
        int position = parent.getChildAdapterPosition(view);
        // Reading the column as position modulo spanCount holds only when every item fills exactly
        // one span.
        int column = position % spanCount;

        if (includeEdge) {
            // 设置左右的间距
            outRect.left = spacing - column * spacing / spanCount;
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // each inner gap is 10 + 20 = 30 and both outer edges are 30.
            outRect.right = (column + 1) * spacing / spanCount;
            // 设置顶部的间距
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            // Same numbers without edges give 0/20, 10/10 and 20/0: inner gaps stay 30 and the
            // outer edges get none.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}

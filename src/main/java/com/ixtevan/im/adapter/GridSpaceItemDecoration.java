/*
 * Spaces grid items in a RecyclerView. Every item gets a top gap equal to the row spacing, and a
 * right gap equal to the column spacing unless it sits in the last column of its row. The column
 * is worked out from the adapter position and the span count given to the constructor. Left and
 * bottom offsets are left untouched.
 */
package com.ixtevan.im.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mColumnSpacing;
    private int mRowSpacing;


    /**
     * The density argument becomes the row spacing and col becomes the column spacing, both
     * applied as raw pixel offsets.
     */
    public GridSpaceItemDecoration(int spanCount, int density, int col) {
        mSpanCount = spanCount;
        mRowSpacing = density;
        mColumnSpacing = col;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        outRect.top = mRowSpacing;

        // 每行最后一列不留右间距
        if ((position + 1) % mSpanCount == 0) {
            outRect.right = 0;
        } else {
            outRect.right = mColumnSpacing;
        }

    }
}

package com.ixtevan.zenbenix.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads the cells of a grid with the given column count evenly: no gap above the first row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;

    public GridItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.top = position >= spanCount ? gap : 0;
    }
}

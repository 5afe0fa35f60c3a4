/*
 * Splits a fixed gap among the columns of a grid so every cell gives up the same width, and adds
 * the gap above every row except the first.
 */
package com.ixtevan.zenbenix.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given size between the cells of a grid (none at the outer edges).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager is treated as one column.
        int span = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % span;
        // Example: with span 3 and space 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0, so each gives up 20px.
        outRect.left = column * space / span;
        outRect.right = space - (column + 1) * space / span;
        outRect.top = position >= span ? space : 0;
    }
}

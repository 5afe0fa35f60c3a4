/*
 * Gives every item of a RecyclerView the same fixed trailing gap, set once in the constructor; the
 * one-argument form leaves no horizontal gap.
 */
package com.ixtevan.zenbenix.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space after each item: horizontal space on its right, vertical space below it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int vertical) {
        this(0, vertical);
    }

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the right and bottom sides are set, and the values are used as raw pixels. With
        // vertical 8, the last item also gets 8 below it, and the first item gets nothing above.
        outRect.set(0, 0, horizontal, vertical);
    }
}

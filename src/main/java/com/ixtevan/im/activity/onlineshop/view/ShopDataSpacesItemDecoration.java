/*
 * Adds the gap `space` above every RecyclerView item except the one at position 0, so the list
 * starts flush at its top.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShopDataSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ShopDataSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets no top offset; each later item is pushed down by space pixels.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = 0;
        } else {
            outRect.top = space;
        }
    }
}

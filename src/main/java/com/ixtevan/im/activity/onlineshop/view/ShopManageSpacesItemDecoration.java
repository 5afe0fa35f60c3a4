/*
 * Adds the gap `space` above every RecyclerView item, including the first, unlike the data
 * decoration that leaves position 0 flush.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 店铺管理
 */

public class ShopManageSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ShopManageSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the top offset is set; the other sides keep whatever the base call left.
        outRect.top = space;
    }
}

/*
 * Reserves mDividerHeight pixels below every item and paints the divider drawable over the list
 * below each attached child except the last, optionally inset by the same amount from both sides.
 */
package com.ixtevan.im.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    private int mDividerHeight;

    /**
     * Stays 0 unless the constructor taking an int inset sets it, and 0 means the divider spans
     * the full padded width.
     */
    private int inset;

    public SimpleDividerItemDecoration(Context context,int dividerHeight) {
        mDivider = ContextCompat.getDrawable(context,R.drawable.thread_divider);
        mDividerHeight = dividerHeight;
    }

    public SimpleDividerItemDecoration(Context context,int inset,int dividerHeight) {
        this.inset = inset;
        mDivider = ContextCompat.getDrawable(context,R.drawable.thread_divider);
        mDividerHeight = dividerHeight;
    }

    public SimpleDividerItemDecoration(Context context, Drawable divider,int dividerHeight) {
        // A null drawable falls back to the default divider.
        if(divider==null){
            mDivider = ContextCompat.getDrawable(context,R.drawable.thread_divider);
        }else{
            mDivider = divider;
        }
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom gets an offset, so the first item has no space above it.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    /**
     * Drawn in onDrawOver, so the divider sits above item content wherever they overlap.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // 最后一个item不需要绘制
        for (int i = 0; i < childCount - 1; i++) {
            // The loop stops before the last attached child, which is the last one on screen, not
            // necessarily the last adapter item.
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            // The painted height comes from the drawable's intrinsic height, not mDividerHeight,
            // so the drawing fills the reserved gap only when the two are equal.
            final int bottom = top + mDivider.getIntrinsicHeight();
            if(inset>0){
                mDivider.setBounds(left+inset, top, right-inset, bottom);
            }else{
                mDivider.setBounds(left, top, right, bottom);
            }
            mDivider.draw(c);
        }
    }

}

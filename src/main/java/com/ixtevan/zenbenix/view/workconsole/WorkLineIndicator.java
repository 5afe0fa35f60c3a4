/*
 * Draws a horizontal row of indicator bitmaps, one per item, using the selected image at mPosition
 * and the unselected image elsewhere. setCount requests a new layout so onMeasure can resize the
 * view to the count, while setPosition only redraws. Both measuring and drawing place the bitmaps
 * side by side with a fixed gap between them.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class WorkLineIndicator extends View {
    private int mPosition = 0;
    private int mCount = 0;

    /**
     * Gap in pixels between neighbouring indicators; item i is shifted right by i times this
     * value.
     */
    private int marginWidth = 10;

    public WorkLineIndicator(Context context) {
        this(context, null);
    }

    public WorkLineIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WorkLineIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myUseBitmapFactory(canvas);
    }

    public void setPosition(int position) {
        this.mPosition = position;
        invalidate();
    }

    public void setCount(int count) {
        this.mCount = count;
        // A layout pass is needed, not just a redraw, because the measured width depends on
        // mCount.
        requestLayout();
    }


    public void myUseBitmapFactory(Canvas canvas) {
        int startLocation = 0;
        Paint paint = new Paint();
        for (int i = 0; i < mCount; i++) {
            // If mPosition is outside 0 to mCount-1, every item is drawn unselected.
            if (i == mPosition) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_select);
                // The x offset is the summed widths of earlier bitmaps plus i gaps; with 20px
                // bitmaps, item 2 sits at 40 + 2*10 = 60.
                canvas.drawBitmap(bitmap, startLocation + i * marginWidth, 0, paint);
                startLocation = startLocation + bitmap.getWidth();
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_unselect);
                canvas.drawBitmap(bitmap, startLocation + i * marginWidth, 0, paint);
                startLocation = startLocation + bitmap.getWidth();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmapSelect = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_select);
        int selectWidth = bitmapSelect.getWidth();
        int selectHeight = bitmapSelect.getHeight();

        Bitmap unSelectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_unselect);
        int unselectWidth = unSelectBitmap.getWidth();

        // With a selected width of 20, an unselected width of 12 and a count of 3, the width is 20
        // + 24 + 20 = 64. A count of zero or less gives zero width.
        int width = mCount <= 0 ? 0 : selectWidth + unselectWidth * (mCount - 1) + marginWidth * (mCount - 1);
        // The size from super.onMeasure is replaced, and the height comes from the selected bitmap
        // alone.
        setMeasuredDimension(width, selectHeight);
    }

}

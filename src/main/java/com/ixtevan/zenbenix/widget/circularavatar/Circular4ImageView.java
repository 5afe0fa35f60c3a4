/*
 * Square view that composes up to four bitmaps into one image on its shorter side and passes it to
 * a separate ImageView instead of drawing on screen. setImageBitmaps stores the list and target
 * then invalidates, onSizeChanged records the side, and onDraw needs both.
 */
package com.ixtevan.zenbenix.widget.circularavatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class Circular4ImageView extends View {
    protected List<Bitmap> bmps;
    protected int viewWidth;
    protected int viewHeight;
    private ImageView imageUserAvatar;

    public Circular4ImageView(Context context) {
        super(context);
    }

    public Circular4ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Circular4ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //指定View为正方形
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        // The shorter measured side wins, e.g. 300 wide by 200 high gives a 200 by 200 view.
        int fixedSize = Math.min(measuredHeight,measuredWidth);
        setMeasuredDimension(fixedSize,fixedSize);
    }

    public void setImageBitmaps(List<Bitmap> bmps, ImageView imageView) {
        if (bmps == null || bmps.size() == 0) {
            return;
        }else if(bmps.size() > 4){
            while(bmps.size() > 4){
                bmps.remove(bmps.size()-1);
            }
        }
        this.bmps = bmps;
        this.imageUserAvatar = imageView;
        invalidate();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //这时候的宽高为指定宽高的大小
        viewWidth = w;
        viewHeight = h;
        viewWidth = viewHeight = Math.min(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (viewWidth > 0 && viewHeight > 0 && imageUserAvatar != null) {
            Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
            // Drawing goes into the new bitmap rather than the view's own canvas, so this view
            // itself shows nothing.
            canvas = new Canvas(bitmap);

            ShaoBitmaps.join(canvas, bmps, viewWidth);

            imageUserAvatar.setImageBitmap(bitmap);
        }
    }
}

/*
 * Composes one to four bitmaps into a round image on a caller's canvas. join builds a square
 * composite of side onSize via getBitmaps, which takes each image's side from getShowSize,
 * stretches it with createMaskBitmap and places it at getOffer's corner. A shader then fills a
 * circle with the composite, and drawLine paints white dividers over it. List order decides the
 * slot, so the first bitmap goes left or top-left.
 */
package com.ixtevan.zenbenix.widget.circularavatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;

import java.util.List;

public class ShaoBitmaps {

    /**
     * Draws nothing for a null list or one with zero or more than four bitmaps. The composite lies
     * in the square from (0,0) to onSize, so the circle is drawn in that same square.
     */
    public static final void join(Canvas canvas, List<Bitmap> gridViewBitmaps, int onSize){
        if (gridViewBitmaps == null || gridViewBitmaps.size() == 0 || gridViewBitmaps.size() > 4) return;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        Bitmap bitmap = getBitmaps(gridViewBitmaps, onSize);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(bitmapShader);
        // For odd sizes such as 101, center is 50 and the circle spans 0 to 100.
        int center = onSize / 2;
        canvas.drawCircle(center, center, center, paint);

        // 画白色分隔线
        drawLine(canvas, gridViewBitmaps.size(), onSize);
    }

    private static final Bitmap getBitmaps(List<Bitmap> bitmaps, int onSize) {
        //需要画出来的时候就按 画出来的时候的尺寸来
        Bitmap bitmap = Bitmap.createBitmap(onSize, onSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The filter adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int i = 0;
        for (Bitmap bitmapOnView : bitmaps) {
            int offerSize = getShowSize(i, bitmaps.size(), onSize);
            bitmapOnView = createMaskBitmap(bitmapOnView, offerSize);
            float[] offer = getOffer(onSize, i, bitmaps.size());
            canvas.drawBitmap(bitmapOnView, offer[0], offer[1], paint);
            i++;
        }
        return bitmap;
    }


    private static final Bitmap createMaskBitmap(Bitmap mImage, int new_size) {
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so a non-square source is stretched to new_size square;
        // for example, 200x100 scaled to 50 uses factors 0.25 and 0.5.
        matrix.postScale((float)new_size / mImage.getWidth(), (float)new_size / mImage.getHeight());
        return Bitmap.createBitmap(mImage, 0, 0, mImage.getWidth(), mImage.getHeight(), matrix, true);
    }

    /**
     * For two images both are full size: with smSize 100 the first spans x -50 to 50, showing only
     * its right half, and the second spans 50 to 150, showing only its left half.
     */
    private static float[] getOffer(int smSize, int i, int count) {
        float x = 0 , y = 0;

        if (count == 1) {
            x = 0;
            y = 0;
        } else if (count == 2) {
            //左
            if (i == 0) {
                x = -smSize / 2;
                y = 0;
                //右
            } else {
                x = smSize / 2;
                y = 0;
            }

        } else if (count == 3) {
            //左
            if (i == 0) {
                x = -smSize / 2;
                y = 0;
                //右上
            } else if(i == 1){
                x = smSize / 2;
                y = 0;
                //右下
            } else {
                x = smSize / 2;
                y = smSize / 2;
            }
        } else {
            //左上
            if (i == 0) {
                x = 0;
                y = 0;
                //右上
            } else if(i == 1){
                x = smSize / 2;
                y = 0;
                //左下
            } else if (i == 2) {
                x = 0;
                y = smSize / 2;
                //右下
            } else {
                x = smSize / 2;
                y = smSize / 2;
            }
        }

        return new float[]{x, y};

    }


    /**
     * With orgSize 100 and three images, slot 0 gets 100 and slots 1 and 2 get 50 for the
     * right-hand quadrants.
     */
    private static int getShowSize(int i, int count, int orgSize ) {
        if (count == 1) {
            //只显示一个的时候 就画原始尺寸
            return orgSize;
        } else if (count == 2) {
            //只显示两个图片的时候 就画原始尺寸
            return orgSize;

        } else if (count == 3) {
            //左
            if (i == 0) {
                return orgSize ;
            } else {
                return orgSize / 2 ;
            }
        } else if (count == 4){
            return orgSize / 2 ;
        } else {
            return  0;
        }
    }

    /**
     * Bars are 2 pixels wide and span the whole square; with width 100 the vertical one runs from
     * x 49 to 51.
     */
    private static void drawLine(Canvas canvas, int count , int width) {
        float x, y, x1, y1;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#ffffff"));


        if (count == 1) {
            // 单张图片不需要分隔线
            return;
        } else if (count == 2) {
            int center = width / 2;
            x = center - 1;
            y = 0;
            x1 = center + 1;
            y1 = width;

            canvas.drawRect(x, y, x1, y1, paint);
        } else if (count == 3) {
            int center = width / 2;

            x = center - 1;
            y = 0;
            x1 = center + 1;
            y1 = width;
            canvas.drawRect(x, y, x1, y1, paint);

            // y is computed from x, which was just set to center, so this bar covers center-1 to
            // center+1 and runs only across the right half.
            x = center;
            y = x - 1;
            x1 = width;
            y1 = x + 1;
            canvas.drawRect(x, y, x1, y1, paint);


        } else {
            int center = width / 2;

            x = center - 1;
            y = 0;
            x1 = center + 1;
            y1 = width;
            canvas.drawRect(x, y, x1, y1, paint);

            x = 0;
            y = center - 1;
            x1 = width;
            y1 = center + 1;

            canvas.drawRect(x, y, x1, y1, paint);


        }
    }


}

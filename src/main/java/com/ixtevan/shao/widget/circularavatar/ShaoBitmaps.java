/*
 * Draws one to four bitmaps as a single round avatar split into segments. join composes them into
 * one square bitmap of viewSize pixels via getBitmaps, which for each image picks a size with
 * getShowSize, resizes it with createMaskBitmap and places it with getOffer. The result is painted
 * as a circle through a BitmapShader, and drawLine then adds white separators between the
 * segments. With two images each keeps full size and shows half; with three the first fills the
 * left half and the others fill the right quarters; with four each fills a quarter.
 */
package com.ixtevan.shao.widget.circularavatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;

import java.util.List;

/**
 * 拼凑多个bitmap并转化为圆的视图
 */

public class ShaoBitmaps {

    /**
     * 获取拼接在一起并视图效果为圆的视图
     * @param c 需要绘制的画布
     * @param bitmaps 所有的Bitmap对象的集合
     * @param viewSize 需要绘制自定义view的大小，宽高都一样的
     */
    public static final void join(Canvas c, List<Bitmap> bitmaps, int viewSize){
        // A null or empty list, or more than four bitmaps, draws nothing, which keeps the helpers
        // to the counts 1 to 4 they handle.
        if (bitmaps == null || bitmaps.size() == 0 || bitmaps.size() > 4){
            return;
        }
        Paint mPaint =  new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        Bitmap bitmap = getBitmaps(bitmaps, viewSize);
        // The composed bitmap is exactly viewSize square, so the circle of radius viewSize/2
        // centred at (viewSize/2, viewSize/2) covers it without tiling showing; for viewSize 100
        // that is centre (50, 50) and radius 50.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mPaint.setShader(bitmapShader);
        c.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, mPaint);
        drawLine(c, bitmaps.size(), viewSize);
    }

    /**
     * 获取拼接后的bitmap视图
     * @param bitmaps 所有需要拼接的bitmap对象
     * @param viewSize 需要绘制的自定义view的大小
     * @return 拼接后的bitmap
     */
    private static final Bitmap getBitmaps(List<Bitmap> bitmaps, int viewSize) {
        // ARGB_4444 stores 4 bits per channel, and any area not covered by an image stays
        // transparent.
        Bitmap newBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int i = 0;
        for (Bitmap bitmap : bitmaps){
            // Example with three images and viewSize 100: index 0 is drawn 100 wide at x -50, so
            // its right half fills the left side; index 1 is 50 wide at (50, 0); index 2 is 50
            // wide at (50, 50).
            int bitmapSize = getShowSize(i, bitmaps.size(), viewSize);
            Bitmap newMaskBitmap = createMaskBitmap(bitmap, bitmapSize);
            float[] offer = getOffer(viewSize, i, bitmaps.size());
            canvas.drawBitmap(newMaskBitmap, offer[0], offer[1], paint);
            i++;
        }
        return newBitmap;
    }

    /**
     * 把bitmap对象调整为我们需要显示的大小
     * @param bitmap 原生的bitmap对象
     * @param bitmapSize 需要显示的大小
     * @return 改变大小后的新的bitmap
     */
    private static final Bitmap createMaskBitmap(Bitmap bitmap, int bitmapSize) {
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so a 200x100 source scaled to 50 uses factors
        // 0.25 and 0.5 and becomes 50x50, which stretches non-square images.
        matrix.postScale((float) bitmapSize/ (float)bitmap.getWidth(), (float)bitmapSize/(float)bitmap.getHeight());  //根据图片的个数确定我们需要缩放的大小
        Bitmap newMaskBitmap  = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
        return newMaskBitmap;
    }

    /**
     *  根据所有显示图片的个数算出对应需要移动的距离，已达到我们对应的效果
     * @param viewSize 绘制的视图的大小
     * @param index 当前bitmap对象中的第几个bitmap显示
     * @param size 显示的所有bitmap的个数
     * @return 返回我们所需要移动的距离
     */
    private static float[] getOffer(int viewSize, int index, int size) {
        int offerX = 0;
        int offerY = 0;
        if (size == 1){  //如果只有一个bitmap，我们默认显示的就是整个圆，我们不需要去做偏移量
            offerX = 0;
            offerY = 0;
        } else if (size == 2){    //当有两个bitmap时，我们需要把一个bitmap向左偏移圆的一半，另一个向右边偏移圆的一半
            if (index == 0){
                offerX = -viewSize/2;
                offerY = 0;
            } else {
                offerX = viewSize/2;
                offerY = 0;
            }
        } else if (size == 3) {  //当三个圆时，我们把第一个往左边偏移圆的一半，剩下的两个，往右边偏移过一半，在上下各做调整
            if (index == 0){
                offerX = -viewSize/2;
                offerY = 0;
            } else if (index == 1){
                offerX = viewSize/2;
                offerY = 0;
            } else {
                offerX = viewSize/2;
                offerY = viewSize/2;
            }
        } else {  //当四个大小的时候，四个视图都是在四个方向的调整
            if (index == 0){
                offerX = 0; //左上角不需要调整
                offerY = 0;
            } else if (index == 1){
                offerX = viewSize/2; //右上角  x偏移圆的一半
                offerY = 0;
            } else if (index == 2){
                offerX = 0; //左下角  y 偏移圆的一半
                offerY = viewSize/2;

            } else {
                offerX = viewSize/2; //右下角  x,y都偏移圆的一半
                offerY = viewSize/2;
            }
        }
        return new float[]{offerX, offerY};
    }

    /**
     * 获得bitmap对象, 此时是显示的bitmap大小
     * @param index 第几个
     * @param size 对象总个数
     * @return 返回我们的大小
     */
    private static int getShowSize(int index, int size, int viewSize) {
        // Returns 0 for counts above four; join never passes such a count.
        int showSize = 0;
        if (size == 1 || size == 2){
            return viewSize;
        } else if (size == 3) {
            if (index == 0){
                return viewSize;
            } else {
                return viewSize/2;
            }
        } else if (size == 4){
            return viewSize/2;
        }
        return  showSize;
    }

    /**
     * 绘制各bitmap之间的分隔线
     * @param canvas 画布
     * @param size 需要显示的bitmap个数
     * @param viewSize int  自定义view的大小
     */
    private static void drawLine(Canvas canvas, int size, int viewSize) {
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setColor(Color.parseColor("#ffffff"));

        // Each separator is a rectangle twice this value wide, so 2 px, centred on viewSize/2.
        int lineWhith = 1;
        if (size == 1) {
            //只有一个bitmap时不需要分隔线
        } else if (size == 2){
            canvas.drawRect(viewSize/2-lineWhith, 0, viewSize/2 + lineWhith, viewSize, paint1);
        } else if (size == 3){
            canvas.drawRect(viewSize/2-lineWhith, 0, viewSize/2 + lineWhith, viewSize, paint1);
            // For three images the horizontal line spans only the right half, between the two
            // quarter images.
            canvas.drawRect(viewSize/2, viewSize/2-lineWhith, viewSize, viewSize/2 + lineWhith, paint1);
        } else {
            canvas.drawRect(viewSize/2-lineWhith, 0, viewSize/2 + lineWhith, viewSize, paint1);
            canvas.drawRect(0, viewSize/2-lineWhith, viewSize, viewSize/2 + lineWhith, paint1);
        }
    }
}

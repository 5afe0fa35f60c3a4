package com.ixtevan.zenbenix.widget.circularavatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

/**
 * Combines bitmaps into one round composite. Each bitmap is scaled, masked to a circle, optionally
 * has a bite cut where a neighbour overlaps, and is placed at its offset.
 */
public class JoinBitmaps {

    /**
     * Combines the bmps into one circle Bitmap in canvas.
     * @param canvas
     * @param viewWidth This value is the maximum width of this view.
     * @param bmps The Bitmaps that will be combined. At most JoinLayout.max() images will be used.
     *             Others will be discarded.
     */
    public static final void join(Canvas canvas, int viewWidth, List<Bitmap> bmps) {
        if (bmps == null) {
            return;
        }
        // Only the first min(size, JoinLayout.max()) bitmaps get a layout.
        final int maxLength = Math.min(bmps.size(), JoinLayout.max());
        join(canvas, viewWidth, bmps, maxLength, JoinLayout.size(maxLength));
    }


    /**
     * Combines the bmps into one circle Bitmap in canvas.
     * @param canvas
     * @param ratio The ratio of each sub Bitmap. should be a float number in range of [0, 1]
     *             which can be calculated using JoinLayout.size(bmps.size()).
     * @param viewWidth This value is the maximum width of this view.
     * @param bmps The Bitmaps that will be combined.
     * @param maxLength The maximum length of all bitmaps, which shall equals to bmps.size.
     */
    public static final void join(Canvas canvas, int viewWidth, List<Bitmap> bmps, int maxLength, float[] ratio) {
        // Uses the default overlap cut of 0.15.
        join(canvas, viewWidth, bmps, maxLength, ratio, 0.15f);
    }

    /**
     * Combines the bmps into one circle Bitmap in canvas.
     * @param canvas
     * @param viewWidth This value is the maximum width of this view.
     * @param bmps The Bitmaps that will be combined. At most JoinLayout.max() images will be used.
     *             Others will be discarded.
     */
    public static final void join(Canvas canvas, int viewWidth, List<Bitmap> bmps, float interection) {
        if (bmps == null) {
            return;
        }
        final int maxLength = Math.min(bmps.size(), JoinLayout.max());
        join(canvas, viewWidth, bmps, maxLength, JoinLayout.size(maxLength), interection);
    }

    /**
     * Combines the bmps into one circle Bitmap in canvas.
     * @param canvas
     * @param ratio The ratio of each sub Bitmap. should be a float number in range of [0, 1]
     *             which can be calculated using JoinLayout.size(bmps.size()).
     * @param viewWidth This value is the maximum width of this view.
     * @param interection The part of a sub-bitmap that is cut away where it overlaps its
     *                    neighbour, a value in range of [0,1).
     * @param bmps The Bitmaps that will be combined.
     * @param maxLength The maximum length of all bitmaps, which shall equals to bmps.size.
     */
    public static final void join(Canvas canvas, int viewWidth, List<Bitmap> bmps, int maxLength, float[] ratio, float interection) {
        if (bmps == null) {
            return;
        }
        float[] angles = JoinLayout.rotation(maxLength);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Matrix matrix = new Matrix();
        // Every sub-bitmap uses ratio[0] as its scale; other entries are not read here.
        matrix.postScale(ratio[0], ratio[0]);

        canvas.save();

        // The loop covers at most maxLength bitmaps, since angles[i] is indexed by i; extra
        // bitmaps are discarded.
        for (int i = 0; i < Math.min(bmps.size(), maxLength); ++i) {
            Bitmap bitmap = bmps.get(i);

            Matrix m = new Matrix();
            // Each bitmap is stretched to a viewWidth square without keeping its aspect ratio,
            // then scaled by ratio[0]. For example, 200x100 with viewWidth 120 and ratio 0.5 gives
            // 60x60.
            m.postScale((float) viewWidth / bitmap.getWidth(), (float) viewWidth / bitmap.getHeight());

            // Saving per item keeps each translate relative to the shared origin.
            canvas.save();

            m.postConcat(matrix);

            // get the offset of the new bitmap to be inserted
            float[] offset = JoinLayout.offset(maxLength, i, (float)viewWidth, ratio);
            canvas.translate(offset[0], offset[1]);

            // get the new Bitmap
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

            canvas.drawBitmap(createMaskBitmap(newBitmap, newBitmap.getWidth(), newBitmap
                    .getHeight(), (int)angles[i],interection), 0, 0, paint);


            canvas.restore();
        }
        canvas.restore();
    }
   public static final Bitmap createMaskBitmap(Bitmap src, int viewWidth, int viewHeight, int angle,
                                               float interection) {
        // create new bitmap with mask and src
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // radius is half of the view's width
        int radius = Math.round((float)viewWidth / 2);
        // draw mask on canvas
        paint.setColor(Color.parseColor("#ffffff"));
        // The circle is drawn first so SRC_IN keeps src only where the circle is opaque.
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the source only inside the circle mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        // rotate mask graph
        if(angle != 360) {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, viewWidth / 2, viewHeight / 2);
            canvas.setMatrix(matrix);
            // cut away the part overlapped by the neighbouring circle
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(viewWidth*(1.5f - interection), radius, radius, paint);
        }
        // return over mask bitmap
        return output;
    }



    /**
     * Returned the combined Bitmap.
     * @param viewWidth This value is the maximum width of this view.
     * @param bmps The Bitmaps that will be combined.
     */
    public static final Bitmap createBitmap(int viewWidth, int viewHeight, List<Bitmap> bmps) {
        final int maxLength = Math.min(bmps.size(), JoinLayout.max());
        return createBitmap(viewWidth, viewHeight, bmps, maxLength, JoinLayout.size(maxLength));
    }

    /**
     * Returned the combined Bitmap.
     * @param viewWidth This value is the maximum width of this view.
     * @param bmps The Bitmaps that will be combined.
     * @param maxLength The maximum length of all bitmaps, which shall equals to bmps.size.
     */
    public static final Bitmap createBitmap(int viewWidth, int viewHeight, List<Bitmap> bmps, int maxLength, float[] ratio) {
        return createBitmap(viewWidth, viewHeight, bmps, maxLength, ratio, 0.15f);
    }

    public static final Bitmap createBitmap(int viewWidth, int viewHeight, List<Bitmap> bmps, int maxLength, float[] ratio, float interection) {
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The smaller side is passed so the composite fits inside the bitmap.
        join(canvas, Math.min(viewWidth, viewHeight), bmps, maxLength, ratio, interection);
        return bitmap;
    }
}

/*
 * Draws an inline image so it sits vertically centred in its line of text. getSize rewrites the
 * line's font metrics around the drawable's height and a quarter of the font height. draw
 * translates the canvas so the drawable is centred between the line's top and bottom.
 */
package com.ixtevan.imui.chatinput.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 处理图文混合文本的ImageSpan的绘制
 */

public class VerticalImgSpan extends ImageSpan {
    public VerticalImgSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImgSpan(Bitmap bitmap) {
        super(bitmap);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The image's middle is placed a quarter of the font height above the baseline. For
            // example, a 40px image with a 40px font gives centerY 10, so ascent is -30 and
            // descent is 10.
            int centerY = fontHeight / 4;
            int top = drHeight / 2 - centerY;

            fm.ascent = -(drHeight / 2 + centerY);
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the right edge of the drawable's bounds.
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // This centres the drawable's bounds height between top and bottom. For example, top 0,
        // bottom 60 and bounds bottom 40 give transY 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}

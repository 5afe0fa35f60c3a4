/*
 * Draws an image span centred vertically on its text line. getSize reports the drawable's width
 * and reshapes the line's font metrics around the drawable's height. draw then translates the
 * canvas so the drawable sits midway between the line's top and bottom.
 */
package com.ixtevan.imui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line's ascent and descent are set to frame the drawable. With a 40 px drawable
            // and a 20 px font, top is 15 and bottom is 25, so ascent becomes -25 and descent 15,
            // which together span the full 40.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width comes from the drawable's bounds, so the bounds must be set before the span is
        // measured.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // With top 0, bottom 60 and a 40 px drawable, the offset is 10. The save and restore pair
        // keeps this translation from affecting later drawing.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

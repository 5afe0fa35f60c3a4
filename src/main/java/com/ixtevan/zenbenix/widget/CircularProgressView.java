/*
 * Draws a grey full-circle track, a blue arc for the progress starting at the top, and the rounded
 * percentage centred inside. setProgress parses and clamps a text value and triggers a redraw.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring with the percentage in its middle.
 */
public class CircularProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * d);
        textPaint.setTextSize(10 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /** Progress in percent (0 to 100), as the server sends it. */
    public void setProgress(String percent) {
        try {
            // Values are clamped to 0 to 100, so "150" becomes 100 and "-5" becomes 0. Unparsable
            // text or null throws and ends up as 0 below.
            progress = Math.max(0, Math.min(100, Float.parseFloat(percent)));
        } catch (Exception e) {
            progress = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the ring, which is stroked on its path, inside
        // the view bounds.
        float inset = ringPaint.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(box, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#3399FF"));
        // The arc starts at -90 degrees, the top, and sweeps clockwise; for example, progress 25
        // sweeps 90 degrees.
        canvas.drawArc(box, -90, 360 * progress / 100, false, ringPaint);
        // Math.round shows 33.5 as 34. Subtracting the average of descent and ascent moves the
        // baseline so the text is vertically centred.
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}

/*
 * Draws a horizontal bar whose four coloured segments are proportional to the values passed to
 * setData. The segments run left to right in the same order as the setData arguments and the
 * COLORS entries.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixtevan.zenbenix.R;

/**
 * A bar split into the four work-time categories (work, non-work, undefined, idle), each as long
 * as its share of the total.
 */
public class SectionLineView extends View {
    private static final int[] COLORS = {R.color.work_time_color, R.color.unwork_time_color, R.color.undefine_time_color, R.color.idle_time_color};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] values = new int[4];

    public SectionLineView(Context context) {
        super(context);
    }

    public SectionLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int work, int unwork, int undefine, int idle) {
        values = new int[]{work, unwork, undefine, idle};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = values[0] + values[1] + values[2] + values[3];
        // A zero or negative total leaves the bar empty and avoids dividing by zero below.
        if (total <= 0) {
            return;
        }
        float x = 0;
        for (int i = 0; i < values.length; i++) {
            // Example: values 3, 1, 0 and 4 on an 800px view give widths 300, 100, 0 and 400.
            float w = getWidth() * (float) values[i] / total;
            paint.setColor(ContextCompat.getColor(getContext(), COLORS[i]));
            canvas.drawRect(x, 0, x + w, getHeight(), paint);
            x += w;
        }
    }
}

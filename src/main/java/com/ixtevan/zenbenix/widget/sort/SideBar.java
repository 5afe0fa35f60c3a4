/*
 * A vertical letter index that splits its height into equal cells and maps a touch's y to one of
 * them. When the finger enters a different cell, the listener and the hint view get that letter.
 * Lifting or cancelling clears the highlight and hides the hint. choose holds the highlighted
 * index, or -1 for none.
 */
package com.ixtevan.zenbenix.widget.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a sorted list. Touching a letter reports it and shows it in the
 * hint TextView given by setTextView.
 */
public class SideBar extends View {
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp converted to pixels using the font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setDatas(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each letter sits on the bottom line of its own cell. For example, 540 px over 27 letters
        // gives 20 px cells, so "B" is drawn at y 40.
        float single = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            float x = getWidth() / 2f - paint.measureText(letters[i]) / 2f;
            canvas.drawText(letters[i], x, single * i + single, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With 27 letters on 540 px, y 250 gives 12 ("M"). The result is -1 with no letters or no
        // height, and a y below the bottom gives an index past the end, which is ignored.
        int c = letters.length == 0 || getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < letters.length) {
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[c]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[c]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true keeps every event of the gesture with this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

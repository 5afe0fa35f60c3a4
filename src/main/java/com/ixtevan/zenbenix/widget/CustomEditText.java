/*
 * Extends EditText with an end-side clear icon that empties the field when tapped, and an optional
 * label painted before the text. The label's width is added to the start padding so typed text
 * begins after it. The icon's visibility is left to callers through setClearIconVisible.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end and an optional label drawn before the text. The
 * public fields are state its screens keep while they filter the input.
 */
public class CustomEditText extends AppCompatEditText {
    public boolean hasFoucs;
    public boolean resetText;
    public int cursorPos;
    public String inputAfterText;
    private final Drawable clearDrawable;
    private String drawText = "";
    private final int basePaddingLeft;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The platform clear icon is sized to a square of the text size in pixels.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // The original padding is recorded once so each setDrawText recomputes from it instead of
        // adding label widths on top of each other.
        basePaddingLeft = getPaddingLeft();
        // The clear icon starts hidden until a caller shows it.
        setClearIconVisible(false);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes, so any start, top or bottom drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    /** A label drawn before the text, e.g. a unit; "" removes it. */
    public void setDrawText(String text) {
        drawText = text == null ? "" : text;
        // The measured width includes a trailing space, so the label and the text are separated by
        // one space width.
        int labelWidth = drawText.isEmpty() ? 0 : (int) getPaint().measureText(drawText + " ");
        setPadding(basePaddingLeft + labelWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawText.isEmpty()) {
            // Adding getScrollX cancels the canvas scroll, so the label stays fixed while long
            // text scrolls horizontally.
            canvas.drawText(drawText, basePaddingLeft + getScrollX(), getBaseline(), getPaint());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap must end inside the end padding area, which includes the icon, and the icon must
        // be showing. Such a tap clears the text and is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

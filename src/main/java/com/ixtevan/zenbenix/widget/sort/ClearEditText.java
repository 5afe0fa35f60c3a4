/*
 * Keeps the end compound drawable in step with focus and text. The constructor picks the icon (the
 * end drawable set in the layout, else a system clear icon), sizes it to the text size and hides
 * it. Focus changes and text changes then show the icon only while the field is focused and has
 * text. Releasing a touch inside the icon's band clears the text and calls the listener. The view
 * registers itself as its own focus listener and text watcher.
 */
package com.ixtevan.zenbenix.widget.sort;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the field and tells the OnClearClickListener.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    /**
     * Mirrors the last focus callback so that onTextChanged can tell whether the icon may be
     * shown.
     */
    private boolean hasFocus;
    private OnClearClickListener onClearClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of the relative drawables is the end slot; it is read before the first hide so
        // that an icon set in XML is kept.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) getTextSize();
        // Compound drawables need bounds before they can draw; a text size of 42 px gives a 42 by
        // 42 icon.
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // A view holds a single focus listener, so a later setOnFocusChangeListener call by a
        // caller would replace this one and stop the focus-driven icon updates.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        onClearClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only while the icon is shown and only when its x lies between width minus
        // total right padding (which includes the drawable) and width minus plain right padding,
        // which is the icon's column.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            if (onClearClickListener != null) {
                onClearClickListener.onClick();
            }
            // Consuming the event keeps EditText's own touch handling from running for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back unchanged; only the end slot is
        // swapped.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus, text set from code leaves the icon as it is.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnClearClickListener {
        void onClick();
    }
}

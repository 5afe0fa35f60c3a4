/*
 * Shows a horizontally scrolling row of text items in which selecting one colours it, centres it
 * and notifies a listener. setItems rebuilds the row and clears the selection. selectIndex is the
 * single path for both taps and code.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A horizontal row of titles; the selected one is highlighted and scrolled into view. Tapping a
 * title selects it.
 */
public class HorWheelView extends HorizontalScrollView {
    private final LinearLayout row;
    private OnWheelItemSelectedListener listener;
    /**
     * -1 means nothing is selected, so the first selectIndex always counts as a change.
     */
    private int selected = -1;

    public HorWheelView(Context context) {
        this(context, null);
    }

    public HorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row);
    }

    public void setItems(List<String> items) {
        // Rebuilding drops the old items and resets the selection without any callback. The new
        // items keep the default text colour until something is selected.
        row.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setPadding(pad, pad / 2, pad, pad / 2);
            // The index is captured per item, so each tap selects its own position.
            item.setOnClickListener(v -> selectIndex(index));
            row.addView(item);
        }
        selected = -1;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public void selectIndex(int index) {
        // Out-of-range indexes, including any index when the row is empty, are ignored with no
        // callback.
        if (index < 0 || index >= row.getChildCount()) {
            return;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
        }
        // The change test must run before selected is overwritten.
        boolean changed = index != selected;
        selected = index;
        // This centres the item. For example, with left 300, item width 100 and view width 400,
        // the scroll is 300 - 200 + 50 = 150, and HorizontalScrollView keeps the result within its
        // range.
        smoothScrollTo(row.getChildAt(index).getLeft() - getWidth() / 2 + row.getChildAt(index).getWidth() / 2, 0);
        if (listener != null) {
            // onWheelItemChanged fires only for a new index, while onWheelItemSelected fires on
            // every selection, including a repeat.
            if (changed) {
                listener.onWheelItemChanged(this, index);
            }
            listener.onWheelItemSelected(this, index);
        }
    }

    public interface OnWheelItemSelectedListener {
        void onWheelItemChanged(HorWheelView wheelView, int position);

        void onWheelItemSelected(HorWheelView wheelView, int position);
    }
}

/*
 * Rebuilds its children from a TagAdapter. setAdapter clears all current views, then adds getView
 * for each position in order, and FlowLayout wraps them into rows. Changed data appears only when
 * setAdapter is called again.
 */
package com.ixtevan.imui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}

/*
 * Lets callers turn vertical scrolling off while keeping the normal linear layout.
 */
package com.ixtevan.zenbenix.widget.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false here stops RecyclerView from scrolling vertically; the flag is read on
        // each check, so it can be toggled at any time.
        return scrollEnabled && super.canScrollVertically();
    }
}

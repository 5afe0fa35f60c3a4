/*
 * A plain RecyclerView subclass with no behaviour of its own; both constructors only pass their
 * arguments on to RecyclerView.
 */
package com.ixtevan.zenbenix.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list of the feed page.
 */
public class FeedRootRecyclerView extends RecyclerView {

    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

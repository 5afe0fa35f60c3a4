/*
 * Supplies the list adapter's load-more footer from the load_more_view2 layout. It maps the
 * loading, load-failed and load-end states to view ids from the imui resource package, and the
 * base class switches between those three views.
 */
package com.ixtevan.im.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixtevan.zenbenix.R;

/**
 * Takes no configuration, so every instance returns the same layout and view ids.
 */
public class AdapterLoadMoreView extends LoadMoreView {

    public AdapterLoadMoreView(){

    }



    @Override public int getLayoutId() {
        return R.layout.load_more_view2;
    }

    @Override protected int getLoadingViewId() {
        return com.ixtevan.imui.R.id.load_more_loading_view;
    }

    @Override protected int getLoadFailViewId() {
        return com.ixtevan.imui.R.id.load_more_load_fail_view;
    }

    @Override protected int getLoadEndViewId() {
        return com.ixtevan.imui.R.id.load_more_load_end_view;
    }
}

package com.ixtevan.im.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixtevan.zenbenix.R;

/**
 * Load-more footer identical to the adapter variant apart from its load_more_view layout, reusing
 * the same three imui view ids for loading, failed and end states.
 */
public class OrgLoadMoreView extends LoadMoreView {

    public OrgLoadMoreView(){

    }



    @Override public int getLayoutId() {
        return R.layout.load_more_view;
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

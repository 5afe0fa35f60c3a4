/*
 * Binds StockDetailActivity's swipe-refresh layout and RecyclerView from a root view, and clears
 * both on unbind. The one-argument constructor binds against the window's decor view. The base
 * class binds first. unbind clears these fields before delegating to the base, and throws if
 * called a second time.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class StockDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StockDetailActivity target;

    @UiThread
    public StockDetailActivity_ViewBinding(StockDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockDetailActivity_ViewBinding(StockDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // The swipe layout id comes from the zenbenix R class and the list id from the imsdk one,
        // matching the activity's @BindView annotations. Either lookup throws if its view is
        // missing or has the wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StockDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw instead of touching the activity
        // again.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}

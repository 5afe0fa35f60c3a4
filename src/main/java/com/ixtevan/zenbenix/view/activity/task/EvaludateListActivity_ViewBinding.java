/*
 * ButterKnife binding for EvaludateListActivity: it finds the swipe-refresh layout and the
 * recycler view in a root view, assigns them to the activity's fields, and nulls them again on
 * unbind.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class EvaludateListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EvaludateListActivity target;

    @UiThread
    public EvaludateListActivity_ViewBinding(EvaludateListActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaludateListActivity_ViewBinding(EvaludateListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if either view id is missing or has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaludateListActivity target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}

/*
 * Binds TaskTradeActivity's RecyclerView and SwipeRefreshLayout fields and releases them on
 * unbind. Both are required and type-checked, and the decor view is the default root.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TaskTradeActivity_ViewBinding extends BaseActivity_ViewBinding {


    /**
     * Cleared on unbind; a null here makes a repeated unbind throw IllegalStateException.
     */
    private TaskTradeActivity target;


    @UiThread
    public TaskTradeActivity_ViewBinding(TaskTradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskTradeActivity_ViewBinding(TaskTradeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout= Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskTradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        // The superclass's bindings are released after this class's two fields are nulled.
        super.unbind();
    }
}

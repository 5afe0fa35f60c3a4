/*
 * Assigns TaskRecommActivity's single RecyclerView field from the decor view or a given root,
 * requiring the id to resolve to a RecyclerView, and nulls it on unbind. The target reference is
 * cleared first, so a second unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TaskRecommActivity_ViewBinding extends BaseActivity_ViewBinding {


    private TaskRecommActivity target;


    @UiThread
    public TaskRecommActivity_ViewBinding(TaskRecommActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskRecommActivity_ViewBinding(TaskRecommActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskRecommActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}

/*
 * Connects the one RecyclerView in TaskHotActivity's layout to its recyclerView field. The lookup
 * fails at bind time if the id is missing or is not a RecyclerView. unbind clears the field, and
 * calling it twice throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TaskHotActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TaskHotActivity target;

    @UiThread
    public TaskHotActivity_ViewBinding(TaskHotActivity target) {
        // Looks up the id across the whole window via the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskHotActivity_ViewBinding(TaskHotActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskHotActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The binding releases the activity before nulling the field.
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}

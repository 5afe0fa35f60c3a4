/*
 * Binds four views of a TaskHallAdapter.HotViewHolder from a root view and releases them on
 * unbind. The divider line is bound as a plain View because no cast is requested for it.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.HotViewHolder target;

  @UiThread
  public TaskHallAdapter$HotViewHolder_ViewBinding(TaskHallAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.textAlljob = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_alljob, "field 'textAlljob'", TextView.class);
    // findRequiredView returns an untyped View, matching the holder's View field. Like the typed
    // lookups, it throws when the id is missing.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the method both detect a repeated
    // call and still clear the holder's fields.
    TaskHallAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.textAlljob = null;
    target.viewLine = null;
    target.recRecyclerview = null;
  }
}

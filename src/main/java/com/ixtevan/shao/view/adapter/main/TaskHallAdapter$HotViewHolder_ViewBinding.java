/*
 * Binds a TaskHallAdapter.HotViewHolder to the hot row: four views are looked up by id, stored in
 * the holder and released again by unbind. The rec_more and rec_recyclerview ids are the same ones
 * the recommend row binds.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.HotViewHolder target;

  @UiThread
  public TaskHallAdapter$HotViewHolder_ViewBinding(TaskHallAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.textAlljob = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_alljob, "field 'textAlljob'", TextView.class);
    // viewLine is typed as a plain View, so the untyped findRequiredView is enough and no cast
    // check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.HotViewHolder target = this.target;
    // Guards against unbinding twice; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.textAlljob = null;
    target.viewLine = null;
    target.recRecyclerview = null;
  }
}

/*
 * Assigns the more link, the horizontal list and the top layout of a
 * TaskHallAdapter.FinishViewHolder by looking up their ids in a root view. On unbind it nulls
 * those fields so the holder stops referencing the views.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallAdapter$FinishViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.FinishViewHolder target;

  @UiThread
  public TaskHallAdapter$FinishViewHolder_ViewBinding(TaskHallAdapter.FinishViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or has another widget type. A
    // layout missing any of these three ids therefore fails here at construction.
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.mFinishToplayout = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_toplayout, "field 'mFinishToplayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.FinishViewHolder target = this.target;
    // Throws when called a second time, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.recRecyclerview = null;
    target.mFinishToplayout = null;
  }
}

/*
 * Binds a TaskHallAdapter.FinishViewHolder. It looks up the more link, the horizontal list and the
 * top layout by id in the row view and assigns them to the holder, and on unbind it sets those
 * three fields back to null.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallAdapter$FinishViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.FinishViewHolder target;

  @UiThread
  public TaskHallAdapter$FinishViewHolder_ViewBinding(TaskHallAdapter.FinishViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the finish row layout; otherwise the lookup throws instead of leaving
    // the field null.
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.mFinishToplayout = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_toplayout, "field 'mFinishToplayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.FinishViewHolder target = this.target;
    // unbind works only once: target is nulled below, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.recRecyclerview = null;
    target.mFinishToplayout = null;
  }
}

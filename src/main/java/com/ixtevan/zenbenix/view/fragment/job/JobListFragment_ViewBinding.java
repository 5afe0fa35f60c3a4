/*
 * Binds a JobListFragment's recycler list and empty-state view from its inflated layout and clears
 * them again. The constructor fills both fields with required lookups. unbind nulls them, and a
 * second unbind throws because target has already been cleared.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class JobListFragment_ViewBinding implements Unbinder {
  private JobListFragment target;

  @UiThread
  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.j_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListFragment target = this.target;
    // This guard lets unbind run only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}

/*
 * Binds IntegralRecordFragment's three view fields from a root view and clears them again on
 * unbind. It keeps the fragment reference only between those two calls.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.IntegralProgressView;

public class IntegralRecordFragment_ViewBinding implements Unbinder {
  private IntegralRecordFragment target;

  @UiThread
  public IntegralRecordFragment_ViewBinding(IntegralRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.integralProgressView = Utils.findRequiredViewAsType(source, R.id.integral_progress_view, "field 'integralProgressView'", IntegralProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRl = null;
    target.recyclerView = null;
    target.integralProgressView = null;
  }
}

/*
 * Binds IntegralObtainListFragment's RecyclerView from a root view and clears it on unbind.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class IntegralObtainListFragment_ViewBinding implements Unbinder {
  private IntegralObtainListFragment target;

  @UiThread
  public IntegralObtainListFragment_ViewBinding(IntegralObtainListFragment target, View source) {
    this.target = target;

    // Fails here if the rv view is missing or is not a RecyclerView, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralObtainListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

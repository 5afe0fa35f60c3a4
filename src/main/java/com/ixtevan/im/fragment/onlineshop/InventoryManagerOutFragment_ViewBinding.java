/*
 * Binds InventoryManagerOutFragment's recycler field to the RecyclerView with id recycler under
 * the given root view, and releases it on unbind.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class InventoryManagerOutFragment_ViewBinding implements Unbinder {
  private InventoryManagerOutFragment target;

  @UiThread
  public InventoryManagerOutFragment_ViewBinding(InventoryManagerOutFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or its view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManagerOutFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

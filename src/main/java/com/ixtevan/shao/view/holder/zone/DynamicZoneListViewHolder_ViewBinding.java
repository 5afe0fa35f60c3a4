/*
 * Binds the single inner RecyclerView of a DynamicZoneListViewHolder by id and releases it on
 * unbind. Calling unbind twice throws IllegalStateException.
 */
package com.ixtevan.shao.view.holder.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DynamicZoneListViewHolder_ViewBinding implements Unbinder {
  private DynamicZoneListViewHolder target;

  @UiThread
  public DynamicZoneListViewHolder_ViewBinding(DynamicZoneListViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so setData can rely on
    // the field being non-null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_zonelist_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicZoneListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

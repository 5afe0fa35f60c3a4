/*
 * Looks up the single inner RecyclerView of a DynamicZoneListViewHolder by id and assigns it to
 * the holder's field; unbind clears that field again and can run only once.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicZoneListViewHolder_ViewBinding implements Unbinder {
  private DynamicZoneListViewHolder target;

  @UiThread
  public DynamicZoneListViewHolder_ViewBinding(DynamicZoneListViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks this id or the view found
    // is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_zonelist_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicZoneListViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

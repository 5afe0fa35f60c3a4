/*
 * Fills the fragment's recycler and nestedScrollingParent2LayoutImpl1 fields by id from the
 * inflated root, and nulls them again on unbind. ButterKnife.bind in onCreateView creates it, and
 * both views must exist in the layout because the lookups are required ones.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;

public class WorklineOnShopFragment_ViewBinding implements Unbinder {
  private WorklineOnShopFragment target;

  @UiThread
  public WorklineOnShopFragment_ViewBinding(WorklineOnShopFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nestedScrollingParent2LayoutImpl1 = Utils.findRequiredViewAsType(source, R.id.nested_scrolling_parent2_layout_impl1, "field 'nestedScrollingParent2LayoutImpl1'", NestedScrollingParent2LayoutImpl3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorklineOnShopFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nestedScrollingParent2LayoutImpl1 = null;
  }
}

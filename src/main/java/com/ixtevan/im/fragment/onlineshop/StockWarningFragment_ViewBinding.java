/*
 * Binds and releases the two view fields of StockWarningFragment. The constructor finds the
 * SwipeRefreshLayout and the RecyclerView in the inflated view, using two different R classes, and
 * assigns them to the target. unbind clears both fields along with the target reference.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class StockWarningFragment_ViewBinding implements Unbinder {
  private StockWarningFragment target;

  @UiThread
  public StockWarningFragment_ViewBinding(StockWarningFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockWarningFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}

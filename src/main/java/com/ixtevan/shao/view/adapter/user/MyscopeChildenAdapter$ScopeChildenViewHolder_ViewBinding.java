/*
 * Binds a MyscopeChildenAdapter.ScopeChildenViewHolder's title text and its surrounding layout to
 * views found by ID in an item view. unbind nulls both fields and the target; calling it twice
 * throws, because the second call finds no target left.
 */
package com.ixtevan.shao.view.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding implements Unbinder {
  private MyscopeChildenAdapter.ScopeChildenViewHolder target;

  @UiThread
  public MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding(
      MyscopeChildenAdapter.ScopeChildenViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_title, "field 'title'", TextView.class);
    // The RelativeLayout lookup fails if the view with this ID is missing or is not a
    // RelativeLayout.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_layout, "field 'titlelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyscopeChildenAdapter.ScopeChildenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titlelayout = null;
  }
}

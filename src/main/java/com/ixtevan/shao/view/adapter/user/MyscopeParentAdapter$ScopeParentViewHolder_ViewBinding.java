/*
 * Binds a MyscopeParentAdapter.ScopeParentViewHolder's title, underline view and outer layout to
 * views found by ID in an item view. The underline is looked up as a plain View with no type
 * check. unbind nulls all three fields and the target, and throws if called again after the target
 * is cleared.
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

public class MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding implements Unbinder {
  private MyscopeParentAdapter.ScopeParentViewHolder target;

  @UiThread
  public MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding(
      MyscopeParentAdapter.ScopeParentViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.adapter_scope_parent_line, "field 'line'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyscopeParentAdapter.ScopeParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.relativeLayout = null;
  }
}

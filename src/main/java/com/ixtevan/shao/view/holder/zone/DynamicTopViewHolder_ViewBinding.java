/*
 * Looks up the two RelativeLayouts in the item view by id, stores them in the holder's fields, and
 * clears those fields again on unbind.
 */
package com.ixtevan.shao.view.holder.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DynamicTopViewHolder_ViewBinding implements Unbinder {
  private DynamicTopViewHolder target;

  @UiThread
  public DynamicTopViewHolder_ViewBinding(DynamicTopViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing from source or the view is
    // not a RelativeLayout.
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_myLayout, "field 'myLayout'", RelativeLayout.class);
    target.answerMeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_reviewMeLayout, "field 'answerMeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTopViewHolder target = this.target;
    // Unbinding works once per binding: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is no longer referenced by this binding.
    this.target = null;

    target.myLayout = null;
    target.answerMeLayout = null;
  }
}

/*
 * Binder that fills DynamicTopViewHolder's two layout fields from a source view by id and later
 * clears them. Each instance can be unbound only once.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicTopViewHolder_ViewBinding implements Unbinder {
  private DynamicTopViewHolder target;

  @UiThread
  public DynamicTopViewHolder_ViewBinding(DynamicTopViewHolder target, View source) {
    this.target = target;

    // The quoted field name is passed only for the library's error message when a view is missing
    // or has the wrong type.
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_myLayout, "field 'myLayout'", RelativeLayout.class);
    target.answerMeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_reviewMeLayout, "field 'answerMeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTopViewHolder target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the bound views.
    target.myLayout = null;
    target.answerMeLayout = null;
  }
}

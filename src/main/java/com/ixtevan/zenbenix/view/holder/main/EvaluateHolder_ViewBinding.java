/*
 * Binds EvaluateHolder's only view, the CheckBox with id tv_content, into its tvContent field when
 * constructed, and clears that field in unbind.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class EvaluateHolder_ViewBinding implements Unbinder {
  private EvaluateHolder target;

  @UiThread
  public EvaluateHolder_ViewBinding(EvaluateHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateHolder target = this.target;
    // Unbind works once: target is set to null before the field is cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

/*
 * Binds the single CheckBox field of an EvaluateHolder to R.id.tv_content under the given root,
 * and nulls it on the first unbind.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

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
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

/*
 * Binds the one TextView of a MoreView and releases it on unbind; the holder's layout field is
 * outside this binding.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MoreView_ViewBinding implements Unbinder {
  private MoreView target;

  @UiThread
  public MoreView_ViewBinding(MoreView target, View source) {
    this.target = target;

    target.moreText = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'moreText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MoreView target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreText = null;
  }
}

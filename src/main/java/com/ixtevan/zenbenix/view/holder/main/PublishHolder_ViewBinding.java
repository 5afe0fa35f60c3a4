/*
 * Fills PublishHolder's mName text field from the tv_name view in the item view. unbind clears the
 * field and may be called only once.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PublishHolder_ViewBinding implements Unbinder {
  private PublishHolder target;

  @UiThread
  public PublishHolder_ViewBinding(PublishHolder target, View source) {
    this.target = target;

    // Throws if tv_name is missing or not a TextView; the quoted field name appears in the error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHolder target = this.target;
    // A second unbind throws here. Target is nulled first so the holder is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}

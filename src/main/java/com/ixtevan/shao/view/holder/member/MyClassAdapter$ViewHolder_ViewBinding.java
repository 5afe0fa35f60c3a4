/*
 * Fills and clears the two widget fields of a MyClassAdapter row holder. The image field is bound
 * to the adapter_share_image id although its own name differs. unbind nulls both fields and the
 * holder reference, and throws if it has already run.
 */
package com.ixtevan.shao.view.holder.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.ViewHolder target;

  @UiThread
  public MyClassAdapter$ViewHolder_ViewBinding(MyClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterShareText = Utils.findRequiredViewAsType(source, R.id.adapter_share_text, "field 'adapterShareText'", TextView.class);
    // The quoted field name only appears in the exception raised when this id is missing or holds
    // another widget type.
    target.adapterImage = Utils.findRequiredViewAsType(source, R.id.adapter_share_image, "field 'adapterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterShareText = null;
    target.adapterImage = null;
  }
}

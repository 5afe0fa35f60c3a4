/*
 * Connects the two views of an adapter row holder to its fields and disconnects them again. The
 * constructor looks each id up in the row view, checks its type and stores it on the holder.
 * unbind clears the holder's fields and forgets the holder, so a second unbind fails.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.ViewHolder target;

  @UiThread
  public MyClassAdapter$ViewHolder_ViewBinding(MyClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterShareText = Utils.findRequiredViewAsType(source, R.id.adapter_share_text, "field 'adapterShareText'", TextView.class);
    target.adapterImage = Utils.findRequiredViewAsType(source, R.id.adapter_share_image, "field 'adapterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassAdapter.ViewHolder target = this.target;
    // Because this.target is cleared just below, this binding can only be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterShareText = null;
    target.adapterImage = null;
  }
}

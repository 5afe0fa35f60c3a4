/*
 * Sets a TitleView's userProfileTitle from source and clears it again in unbind, keeping the
 * holder in target between the two calls.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  @UiThread
  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    target.userProfileTitle = Utils.findRequiredViewAsType(source, R.id.user_profile_title, "field 'userProfileTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // Throws when unbind runs a second time, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileTitle = null;
  }
}

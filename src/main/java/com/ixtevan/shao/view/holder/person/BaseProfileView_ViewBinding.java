/*
 * Copies the views with the four profile ids from a source view into a BaseProfileView's public
 * fields, and later nulls them again. The constructor does every lookup up front; unbind reverses
 * them once and refuses a second call.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class BaseProfileView_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null afterwards marks this binding as cleared.
   */
  private BaseProfileView target;

  @UiThread
  public BaseProfileView_ViewBinding(BaseProfileView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so a layout mismatch shows up when the holder is built rather than
    // as a later null.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    BaseProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second call fail at the check above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.location = null;
    target.overview = null;
  }
}

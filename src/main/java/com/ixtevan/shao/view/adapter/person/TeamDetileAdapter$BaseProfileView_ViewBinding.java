/*
 * Binds the four profile views of a TeamDetileAdapter.BaseProfileView. The constructor looks each
 * one up by id in the source view and assigns it to the holder's field. A required lookup fails if
 * the id or type does not match. unbind clears the target and the fields, and a second call throws
 * IllegalStateException.
 */
package com.ixtevan.shao.view.adapter.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamDetileAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private TeamDetileAdapter.BaseProfileView target;

  @UiThread
  public TeamDetileAdapter$BaseProfileView_ViewBinding(TeamDetileAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked; the quoted field name only labels the error
    // message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetileAdapter.BaseProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.location = null;
    target.overview = null;
  }
}

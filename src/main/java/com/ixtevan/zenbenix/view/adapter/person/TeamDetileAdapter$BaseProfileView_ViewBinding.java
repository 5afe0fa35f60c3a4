/*
 * Looks up the four views of a TeamDetileAdapter.BaseProfileView holder by resource id, assigns
 * them to its fields, and clears those fields again on unbind. findRequiredViewAsType throws if an
 * id is missing or the view has a different type, and it names the field in its message.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamDetileAdapter$BaseProfileView_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value means the bindings are already cleared.
   */
  private TeamDetileAdapter.BaseProfileView target;

  @UiThread
  public TeamDetileAdapter$BaseProfileView_ViewBinding(TeamDetileAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetileAdapter.BaseProfileView target = this.target;
    // A second unbind throws instead of silently doing nothing; the target is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.location = null;
    target.overview = null;
  }
}

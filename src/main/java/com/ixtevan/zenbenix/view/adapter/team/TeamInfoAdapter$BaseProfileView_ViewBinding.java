/*
 * Connects the avatar, name and overview views of a team profile header row to the holder's
 * fields, looking each one up by id in the given root; unbind sets those fields back to null.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamInfoAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private TeamInfoAdapter.BaseProfileView target;

  @UiThread
  public TeamInfoAdapter$BaseProfileView_ViewBinding(TeamInfoAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing from the layout or has another type makes
    // the constructor throw instead of leaving the field null.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.team_profile_avatar, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.team_profile_nameText, "field 'nameText'", TextView.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.team_profile_overviewText, "field 'overviewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoAdapter.BaseProfileView target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.overviewText = null;
  }
}

/*
 * Connects the three views of the team profile header holder to their layout ids and clears them
 * again: the constructor fills the holder's avatar, name and overview fields from the given root
 * view, and unbind nulls them.
 */
package com.ixtevan.shao.view.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamInfoAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private TeamInfoAdapter.BaseProfileView target;

  @UiThread
  public TeamInfoAdapter$BaseProfileView_ViewBinding(TeamInfoAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.team_profile_avatar, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.team_profile_nameText, "field 'nameText'", TextView.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.team_profile_overviewText, "field 'overviewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoAdapter.BaseProfileView target = this.target;
    // Unbinding is one-shot: target is cleared on the first call, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.overviewText = null;
  }
}

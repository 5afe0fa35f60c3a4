/*
 * Connects the five views of a member list row (letter header, avatar, name, position and the
 * clickable row layout) to the holder's fields, and unbind clears them again.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TeamMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.ViewHolder target;

  @UiThread
  public TeamMemberAdapter$ViewHolder_ViewBinding(TeamMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view makes construction throw
    // rather than leave a null field.
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.imgMemberHerder = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'imgMemberHerder'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPosition = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tvMemberPosition'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.ViewHolder target = this.target;
    // The target is taken and nulled before the fields, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.imgMemberHerder = null;
    target.tvMemberName = null;
    target.tvMemberPosition = null;
    target.rlLayout = null;
  }
}

/*
 * Connects a team member row's five views (catalog letter, avatar, name, position and clickable
 * container) to TeamMemberAdapter.ViewHolder's fields, and clears those fields on unbind.
 */
package com.ixtevan.shao.view.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TeamMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.ViewHolder target;

  @UiThread
  public TeamMemberAdapter$ViewHolder_ViewBinding(TeamMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view has another type,
    // so the layout and the holder must change together.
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
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.imgMemberHerder = null;
    target.tvMemberName = null;
    target.tvMemberPosition = null;
    target.rlLayout = null;
  }
}

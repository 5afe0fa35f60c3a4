/*
 * Connects the thirteen views of a team card row to the holder's fields: the team avatar, name and
 * overview, the member avatar strip and count, the member and invite sections with their accept
 * and refuse buttons, and the surrounding card and layouts. The constructor looks each view up by
 * id in the given root, and unbind sets every field back to null.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TeamMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the same holder's fields can be cleared.
   */
  private TeamMyAdapter.ViewHolder target;

  @UiThread
  public TeamMyAdapter$ViewHolder_ViewBinding(TeamMyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids makes construction throw;
    // each view except viewLine is also checked against the field's type.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    // viewLine is kept as a plain View, so it is fetched without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.llLayoutMember = Utils.findRequiredViewAsType(source, R.id.ll_layout_member, "field 'llLayoutMember'", LinearLayout.class);
    target.tvInviteConsent = Utils.findRequiredViewAsType(source, R.id.tv_invite_consent, "field 'tvInviteConsent'", TextView.class);
    target.tvInviteRefuse = Utils.findRequiredViewAsType(source, R.id.tv_invite_refuse, "field 'tvInviteRefuse'", TextView.class);
    target.llLayoutInvite = Utils.findRequiredViewAsType(source, R.id.ll_layout_invite, "field 'llLayoutInvite'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMyAdapter.ViewHolder target = this.target;
    // The target is read and cleared before the fields are touched, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.viewLine = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.llLayoutMember = null;
    target.tvInviteConsent = null;
    target.tvInviteRefuse = null;
    target.llLayoutInvite = null;
    target.cardView = null;
    target.frameLayout = null;
    target.imgTeamHeader = null;
    target.layoutTeamInfo = null;
  }
}

/*
 * Wires the view fields of a TeamJoinHolder to widgets inside a row view and clears them again.
 * The constructor looks up eleven widgets by resource id in the source view and stores each one,
 * cast to its widget type, into the holder's package-visible fields. unbind later nulls the same
 * fields and drops the holder reference, so the two lists must stay in step when a field is added
 * or renamed.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TeamJoinHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null once unbind has run, which is how a second unbind is
   * detected.
   */
  private TeamJoinHolder target;

  @UiThread
  public TeamJoinHolder_ViewBinding(TeamJoinHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the widget is not of the stated
    // class, so a layout mismatch shows up at bind time rather than as a later null. The quoted
    // field name only feeds that error message.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.llLayoutMember = Utils.findRequiredViewAsType(source, R.id.ll_layout_member, "field 'llLayoutMember'", LinearLayout.class);
    target.tvInviteConsent = Utils.findRequiredViewAsType(source, R.id.tv_invite_consent, "field 'tvInviteConsent'", TextView.class);
    target.tvInviteRefuse = Utils.findRequiredViewAsType(source, R.id.tv_invite_refuse, "field 'tvInviteRefuse'", TextView.class);
    target.llLayoutInvite = Utils.findRequiredViewAsType(source, R.id.ll_layout_invite, "field 'llLayoutInvite'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamJoinHolder target = this.target;
    // Unbinding twice is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the widgets be released while the holder object itself lives on.
    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.llLayoutMember = null;
    target.tvInviteConsent = null;
    target.tvInviteRefuse = null;
    target.llLayoutInvite = null;
    target.cardView = null;
    target.imgTeamHeader = null;
    target.layoutTeamInfo = null;
  }
}

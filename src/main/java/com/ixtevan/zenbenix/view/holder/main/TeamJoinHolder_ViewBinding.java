/*
 * Connects a TeamJoinHolder to its item layout. The constructor looks up eleven views in the given
 * root by id and stores them in the holder's fields, and unbind clears those fields again. unbind
 * may run only once per binding, and a second call throws.
 */
package com.ixtevan.zenbenix.view.holder.main;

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

public class TeamJoinHolder_ViewBinding implements Unbinder {
  private TeamJoinHolder target;

  @UiThread
  public TeamJoinHolder_ViewBinding(TeamJoinHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if source lacks the id or
    // the view is not of the given class. A layout mismatch therefore shows up at bind time
    // instead of as a later null field.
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
    // target also serves as the bound flag. It is null only after unbind, so a repeat call is
    // reported instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the layout's views once the binding is
    // released.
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

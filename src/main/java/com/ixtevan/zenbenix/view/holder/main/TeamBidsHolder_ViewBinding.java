/*
 * Attaches TeamBidsHolder's six view fields to views in its row layout by id, and resets each of
 * them to null on unbind.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TeamBidsHolder_ViewBinding implements Unbinder {
  private TeamBidsHolder target;

  @UiThread
  public TeamBidsHolder_ViewBinding(TeamBidsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // requested class. The quoted field name appears in that error.
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.textTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'textTeamName'", TextView.class);
    target.textTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'textTeamInfo'", TextView.class);
    target.rlayoutMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlayoutMemberHeader'", RelativeLayout.class);
    target.textMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'textMemberNumber'", TextView.class);
    // The field named tvTeamBid is bound as an ImageView; setData only toggles its visibility.
    target.tvTeamBid = Utils.findRequiredViewAsType(source, R.id.iv_team_bid, "field 'tvTeamBid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBidsHolder target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // resetting the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeamHeader = null;
    target.textTeamName = null;
    target.textTeamInfo = null;
    target.rlayoutMemberHeader = null;
    target.textMemberNumber = null;
    target.tvTeamBid = null;
  }
}

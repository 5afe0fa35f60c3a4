/*
 * Fills the six view fields of a member row holder from the inflated row: avatar, name, skill flow
 * layout, overview, select icon and divider. unbind() releases the holder and nulls every field so
 * the row's views are no longer referenced through it. The constructor runs on the UI thread when
 * the holder is created. A second unbind throws.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class BidSendTeamAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.UserViewHolder target;

  @UiThread
  public BidSendTeamAdapter$UserViewHolder_ViewBinding(BidSendTeamAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be the project's CircleImageView type, or ButterKnife reports the quoted
    // field name in its error.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_nameText, "field 'nameText'", TextView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_skillLayout, "field 'skillLayout'", FluidLayout.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_overviewText, "field 'overviewText'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_selectImg, "field 'selectImg'", ImageView.class);
    // The divider field is a plain View, so the untyped lookup is used and no cast is made.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_bid_send_team_bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, and any later call hits the null check
    // above.
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.skillLayout = null;
    target.overviewText = null;
    target.selectImg = null;
    target.bottomLine = null;
  }
}

/*
 * Links the views of one user row to the fields of a BidSendTeamAdapter.UserViewHolder and clears
 * them again. The constructor looks each view up by id in the inflated row and fails on a missing
 * or mistyped view. unbind() nulls the same fields and may run only once.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidSendTeamAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.UserViewHolder target;

  @UiThread
  public BidSendTeamAdapter$UserViewHolder_ViewBinding(BidSendTeamAdapter.UserViewHolder target,
      View source) {
    // The holder is kept so unbind() can null the same fields later.
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_nameText, "field 'nameText'", TextView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_skillLayout, "field 'skillLayout'", FluidLayout.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_overviewText, "field 'overviewText'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_selectImg, "field 'selectImg'", ImageView.class);
    // The divider is fetched as a plain View, so its type is not checked.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_bid_send_team_bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.UserViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.skillLayout = null;
    target.overviewText = null;
    target.selectImg = null;
    target.bottomLine = null;
  }
}

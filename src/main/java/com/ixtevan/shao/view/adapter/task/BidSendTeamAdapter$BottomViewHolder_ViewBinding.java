/*
 * Links the footer row holder's label and empty-state image to views looked up in the inflated
 * row, and later releases them. The constructor fills the holder's fields, and unbind() nulls them
 * again.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class BidSendTeamAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.BottomViewHolder target;

  @UiThread
  public BidSendTeamAdapter$BottomViewHolder_ViewBinding(BidSendTeamAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is absent or the view has the wrong
    // class, and the quoted field name appears in that error.
    target.footText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_footText, "field 'footText'", TextView.class);
    target.imgSendEmpty = Utils.findRequiredViewAsType(source, R.id.img_bid_send_team_empty, "field 'imgSendEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.BottomViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footText = null;
    target.imgSendEmpty = null;
  }
}

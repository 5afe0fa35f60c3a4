/*
 * Links the footer row's text and empty-state image to the fields of a
 * BidSendTeamAdapter.BottomViewHolder and clears them again later. The constructor looks both
 * views up by id in the row and fails if either is missing or of the wrong type; unbind() nulls
 * the fields and the stored holder.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class BidSendTeamAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.BottomViewHolder target;

  @UiThread
  public BidSendTeamAdapter$BottomViewHolder_ViewBinding(BidSendTeamAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.footText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_footText, "field 'footText'", TextView.class);
    target.imgSendEmpty = Utils.findRequiredViewAsType(source, R.id.img_bid_send_team_empty, "field 'imgSendEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.BottomViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footText = null;
    target.imgSendEmpty = null;
  }
}

/*
 * Looks up the header row's single text view and assigns it to the holder, then clears it on
 * unbind. A repeated unbind throws.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class BidSendTeamAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.TopViewHolder target;

  @UiThread
  public BidSendTeamAdapter$TopViewHolder_ViewBinding(BidSendTeamAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // The view is looked up by id inside the inflated header row and cast to TextView.
    target.topText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_topText, "field 'topText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.TopViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
  }
}

/*
 * Links the top row's count text and authentication link to a BidSendTeamAdapter.TopViewHolder's
 * fields, looking each up by id in the row and failing on a missing or mistyped view; unbind()
 * releases them.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class BidSendTeamAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.TopViewHolder target;

  @UiThread
  public BidSendTeamAdapter$TopViewHolder_ViewBinding(BidSendTeamAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_topText, "field 'topText'", TextView.class);
    target.tv_open_mayi = Utils.findRequiredViewAsType(source, R.id.tv_open_mayi, "field 'tv_open_mayi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSendTeamAdapter.TopViewHolder target = this.target;
    // Only one unbind per binding: the holder is cleared just below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
    target.tv_open_mayi = null;
  }
}

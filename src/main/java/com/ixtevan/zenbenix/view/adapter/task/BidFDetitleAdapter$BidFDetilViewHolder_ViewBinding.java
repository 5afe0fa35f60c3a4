/*
 * Connects a BidFDetilViewHolder to the views of one inflated row. The constructor looks up each
 * of eleven view ids under the source view and stores the result in the holder's matching field,
 * and unbind later clears those same fields. The holder's constructor triggers this binding
 * through ButterKnife.bind, so the fields are filled before the adapter first writes data into the
 * row.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidFDetitleAdapter$BidFDetilViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BidFDetitleAdapter.BidFDetilViewHolder target;

  @UiThread
  public BidFDetitleAdapter$BidFDetilViewHolder_ViewBinding(
      BidFDetitleAdapter.BidFDetilViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the id is absent from
    // the row or the view has another type, so the row layout must contain all eleven ids.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_moreImg, "field 'moreImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_nameText, "field 'nameText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_priceText, "field 'priceText'", TextView.class);
    target.priceLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_priceLabelText, "field 'priceLabelText'", TextView.class);
    target.workloadText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_workloadText, "field 'workloadText'", TextView.class);
    target.aworkloadLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_workloadLabelText, "field 'aworkloadLabelText'", TextView.class);
    target.workloadLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_workloadLayout, "field 'workloadLayout'", RelativeLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_messageText, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_timeText, "field 'timeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_statusText, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidFDetitleAdapter.BidFDetilViewHolder target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // holder as well as its views.
    this.target = null;

    target.avatarImg = null;
    target.moreImg = null;
    target.nameText = null;
    target.priceText = null;
    target.priceLabelText = null;
    target.workloadText = null;
    target.aworkloadLabelText = null;
    target.workloadLayout = null;
    target.messageText = null;
    target.timeText = null;
    target.statusText = null;
  }
}

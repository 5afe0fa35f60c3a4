/*
 * Fills the view fields of a BidFDetilViewHolder from its inflated row, and clears them again when
 * unbound. The constructor looks up each of the eleven views by id in the source view and stores
 * it on the target holder. unbind() drops the holder reference first and then nulls every field it
 * set. Bindings are one-shot: after unbind(), a second call fails instead of repeating the
 * clearing.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class BidFDetitleAdapter$BidFDetilViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding owns; it is set in the constructor and reset to null by
   * unbind(), which is how a repeated unbind is detected.
   */
  private BidFDetitleAdapter.BidFDetilViewHolder target;

  @UiThread
  public BidFDetitleAdapter$BidFDetilViewHolder_ViewBinding(
      BidFDetitleAdapter.BidFDetilViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has a different type, so the layout and the holder's field types must stay in step.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_moreImg, "field 'moreImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_nameText, "field 'nameText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_priceText, "field 'priceText'", TextView.class);
    target.priceLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_priceLabelText, "field 'priceLabelText'", TextView.class);
    target.workloadText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_f_detitle_workloadText, "field 'workloadText'", TextView.class);
    // The holder field keeps the name aworkloadLabelText while the id it is bound to is
    // adapter_bid_f_detitle_workloadLabelText.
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
    // A null target means unbind() already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds the holder
    // even while the nulling below runs.
    this.target = null;

    // Every field set in the constructor is nulled here, so each new binding must be added to both
    // lists.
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

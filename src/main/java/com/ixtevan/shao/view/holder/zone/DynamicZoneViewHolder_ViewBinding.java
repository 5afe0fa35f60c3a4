/*
 * Fills the ten view fields of a DynamicZoneViewHolder from its item layout by id and clears them
 * on unbind. ButterKnife.bind in the holder's constructor creates this binding, so the fields are
 * ready before setData first runs. A second unbind throws because the target reference is already
 * gone.
 */
package com.ixtevan.shao.view.holder.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class DynamicZoneViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, after which null marks the bindings as
   * cleared.
   */
  private DynamicZoneViewHolder target;

  @UiThread
  public DynamicZoneViewHolder_ViewBinding(DynamicZoneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. These ids carry the zone prefix, which the feed-item binding's ids do not.
    target.owneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_owneravatarImg, "field 'owneravatarImg'", CircleImageView.class);
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_ownernameText, "field 'ownernameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_timeText, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_contentText, "field 'contentText'", TextView.class);
    target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_contentLabelText, "field 'contentLabelText'", TextView.class);
    target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_locationText, "field 'locationText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_followNumText, "field 'followNumText'", TextView.class);
    target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_reviewNumText, "field 'reviewNumText'", TextView.class);
    target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_zanNumText, "field 'zanNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    // After this, any listener that still reads these fields from the holder gets null.
    target.owneravatarImg = null;
    target.ownernameText = null;
    target.timeText = null;
    target.contentText = null;
    target.contentLabelText = null;
    target.imgRecyview = null;
    target.locationText = null;
    target.followNumText = null;
    target.reviewNumText = null;
    target.zanNumText = null;
  }
}

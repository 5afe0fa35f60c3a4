/*
 * Binds ten views of a DynamicZoneViewHolder from its item layout by id and releases them in
 * unbind. The ids match the holder's @BindView annotations, so an id changed in one place must
 * change in both. unbind may run only once.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class DynamicZoneViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private DynamicZoneViewHolder target;

  /**
   * UI thread only. Each lookup throws IllegalStateException naming the quoted field when the id
   * is missing from source or the view has another type, so a mismatched layout fails as soon as
   * the holder is built.
   */
  @UiThread
  public DynamicZoneViewHolder_ViewBinding(DynamicZoneViewHolder target, View source) {
    this.target = target;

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
    // A second call fails instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard trips on any later call, even though the fields are nulled
    // afterwards.
    this.target = null;

    // Dropping the view references means the holder no longer keeps the item's views reachable.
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

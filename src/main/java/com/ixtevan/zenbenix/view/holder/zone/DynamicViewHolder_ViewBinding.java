/*
 * Binds twelve views from an inflated item layout to the fields of a DynamicViewHolder and
 * releases them again. The constructor looks up each view by id and assigns it to the matching
 * holder field, and unbind nulls those same fields so the holder stops referencing the views.
 * unbind may run only once per binding, because the first call clears the target reference.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class DynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DynamicViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source by id and casts the result to the given
   * type. ButterKnife throws IllegalStateException naming the quoted field if a view is absent or
   * has the wrong type, so a layout missing any of these ids fails here rather than at first use.
   */
  @UiThread
  public DynamicViewHolder_ViewBinding(DynamicViewHolder target, View source) {
    this.target = target;

    target.owneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_owneravatarImg, "field 'owneravatarImg'", CircleImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_moreImg, "field 'moreImg'", ImageView.class);
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_ownernameText, "field 'ownernameText'", TextView.class);
    target.zonenameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zonenameText, "field 'zonenameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_contentText, "field 'contentText'", TextView.class);
    target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_contentLabelText, "field 'contentLabelText'", TextView.class);
    target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_locationText, "field 'locationText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_timeText, "field 'timeText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_followNumText, "field 'followNumText'", TextView.class);
    target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_reviewNumText, "field 'reviewNumText'", TextView.class);
    target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zanNumText, "field 'zanNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicViewHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any repeat call.
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the item's views reachable.
    target.owneravatarImg = null;
    target.moreImg = null;
    target.ownernameText = null;
    target.zonenameText = null;
    target.contentText = null;
    target.contentLabelText = null;
    target.imgRecyview = null;
    target.locationText = null;
    target.timeText = null;
    target.followNumText = null;
    target.reviewNumText = null;
    target.zanNumText = null;
  }
}

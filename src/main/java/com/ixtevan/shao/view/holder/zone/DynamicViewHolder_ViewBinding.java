/*
 * Looks up twelve child views of a feed item by resource id and stores them in the matching
 * package-visible fields of a DynamicViewHolder, then clears them again in unbind. The constructor
 * has to run on the UI thread before the holder reads any of those fields. unbind can be called
 * only once, because the second call throws.
 */
package com.ixtevan.shao.view.holder.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class DynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; after that, null marks the bindings as
   * cleared.
   */
  private DynamicViewHolder target;

  @UiThread
  public DynamicViewHolder_ViewBinding(DynamicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message. A layout lacking any of these ids
    // therefore fails here, not later with a null field.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any code that still reads the holder's view fields gets null.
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

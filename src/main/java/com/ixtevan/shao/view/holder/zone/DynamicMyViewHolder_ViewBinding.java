/*
 * Links each view field of DynamicMyViewHolder to its view in the row, and clears those links
 * again. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it; the field name is passed for the error message when a view is missing. unbind first
 * sets target to null, so a second call throws IllegalStateException, and then sets every bound
 * field to null.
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

public class DynamicMyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings have already been
   * cleared.
   */
  private DynamicMyViewHolder target;

  @UiThread
  public DynamicMyViewHolder_ViewBinding(DynamicMyViewHolder target, View source) {
    this.target = target;

    target.timedayText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timedayText, "field 'timedayText'", TextView.class);
    target.timemonthText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timemonthText, "field 'timemonthText'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_moreImg, "field 'moreImg'", ImageView.class);
    target.timehourText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timehourText, "field 'timehourText'", TextView.class);
    target.zonenameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zonenameText, "field 'zonenameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentText, "field 'contentText'", TextView.class);
    target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentLabelText, "field 'contentLabelText'", TextView.class);
    target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_locationText, "field 'locationText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_followNumText, "field 'followNumText'", TextView.class);
    target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_reviewNumText, "field 'reviewNumText'", TextView.class);
    target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zanNumText, "field 'zanNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.timedayText = null;
    target.timemonthText = null;
    target.moreImg = null;
    target.timehourText = null;
    target.zonenameText = null;
    target.contentText = null;
    target.contentLabelText = null;
    target.imgRecyview = null;
    target.locationText = null;
    target.followNumText = null;
    target.reviewNumText = null;
    target.zanNumText = null;
  }
}

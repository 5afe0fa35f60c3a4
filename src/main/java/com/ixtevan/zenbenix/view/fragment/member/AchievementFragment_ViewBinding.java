/*
 * Connects AchievementFragment's four view fields to views found by id in the inflated layout, and
 * clears them again. The constructor looks up and casts each view. unbind nulls the fields and may
 * run only once per binding.
 */
package com.ixtevan.zenbenix.view.fragment.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.NonScrollGridView;

public class AchievementFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AchievementFragment target;

  @UiThread
  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.textConversion = Utils.findRequiredViewAsType(source, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
    target.textMemberCoupon = Utils.findRequiredViewAsType(source, R.id.text_member_coupon, "field 'textMemberCoupon'", TextView.class);
    target.mGridViewLifelong = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_lifelong, "field 'mGridViewLifelong'", NonScrollGridView.class);
    target.mGridViewParticularly = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_particularly, "field 'mGridViewParticularly'", NonScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textConversion = null;
    target.textMemberCoupon = null;
    target.mGridViewLifelong = null;
    target.mGridViewParticularly = null;
  }
}

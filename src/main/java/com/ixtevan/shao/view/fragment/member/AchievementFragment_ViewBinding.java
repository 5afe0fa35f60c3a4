/*
 * Binds the four view fields of AchievementFragment from the inflated layout by id and clears them
 * again in unbind. Each lookup fails at bind time if the view is missing or has another type, with
 * the field name in the message. After unbind the target reference is dropped, so a second unbind
 * throws.
 */
package com.ixtevan.shao.view.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.NonScrollGridView;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  @UiThread
  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    target.textConversion = Utils.findRequiredViewAsType(source, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
    target.textMemberCoupon = Utils.findRequiredViewAsType(source, R.id.text_member_coupon, "field 'textMemberCoupon'", TextView.class);
    target.mGridViewLifelong = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_lifelong, "field 'mGridViewLifelong'", NonScrollGridView.class);
    target.mGridViewParticularly = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_particularly, "field 'mGridViewParticularly'", NonScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementFragment target = this.target;
    // Guards against a second unbind, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textConversion = null;
    target.textMemberCoupon = null;
    target.mGridViewLifelong = null;
    target.mGridViewParticularly = null;
  }
}

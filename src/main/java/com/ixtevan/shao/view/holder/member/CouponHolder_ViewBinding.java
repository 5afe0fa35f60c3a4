/*
 * Connects the seven widget fields of a CouponHolder to views in the coupon row and releases them
 * again. The constructor looks each one up by id in the given view and writes it into the holder.
 * unbind nulls the same fields and forgets the holder, so both lists need the same entries.
 */
package com.ixtevan.shao.view.holder.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class CouponHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CouponHolder target;

  @UiThread
  public CouponHolder_ViewBinding(CouponHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the declared widget class, with
    // the quoted field name in the message.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_coupon_money, "field 'textMoney'", TextView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_coupon_hint, "field 'textHint'", TextView.class);
    target.textHintIntroduce = Utils.findRequiredViewAsType(source, R.id.text_coupon_hint_introduce, "field 'textHintIntroduce'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_coupon_scope, "field 'tvScope'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain, "field 'tvExplain'", TextView.class);
    target.textMoneyUnit = Utils.findRequiredViewAsType(source, R.id.text_coupon_money_unit, "field 'textMoneyUnit'", TextView.class);
    target.mCouponAddLayout = Utils.findRequiredViewAsType(source, R.id.member_coupon_add_layout, "field 'mCouponAddLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHolder target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMoney = null;
    target.textHint = null;
    target.textHintIntroduce = null;
    target.tvScope = null;
    target.tvExplain = null;
    target.textMoneyUnit = null;
    target.mCouponAddLayout = null;
  }
}

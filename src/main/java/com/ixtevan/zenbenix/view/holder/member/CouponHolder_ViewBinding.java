/*
 * Connects a CouponHolder to its coupon layout. The constructor finds seven views by id in source
 * and assigns them to the holder's fields, and unbind clears those fields. A second unbind throws
 * IllegalStateException because the first one nulls target.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class CouponHolder_ViewBinding implements Unbinder {
  private CouponHolder target;

  @UiThread
  public CouponHolder_ViewBinding(CouponHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is not of
    // the expected class.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping its views alive after the binding is
    // released.
    target.textMoney = null;
    target.textHint = null;
    target.textHintIntroduce = null;
    target.tvScope = null;
    target.tvExplain = null;
    target.textMoneyUnit = null;
    target.mCouponAddLayout = null;
  }
}

/*
 * Connects FundParticularsActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor looks the views up under the activity's window decor view. The
 * two-argument constructor first lets the base binding do its own lookups, then assigns each field
 * by id while checking the view's type. unbind reverses this and may run only once.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FundParticularsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundParticularsActivity target;

  @UiThread
  public FundParticularsActivity_ViewBinding(FundParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundParticularsActivity_ViewBinding(FundParticularsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the quoted text if the id
    // is missing from source or the view is of another type.
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FundParticularsActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyText = null;
    target.tvMoney = null;
    target.payType = null;
    target.payTime = null;
    target.payState = null;
    target.tvDealNumber = null;
    target.tvBalance = null;
    target.tvRemark = null;
    target.llState = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}

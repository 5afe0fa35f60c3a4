/*
 * Fills FundHolder's three text fields (state, money and time) from views in the given item view.
 * unbind sets them back to null and may run only once.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class FundHolder_ViewBinding implements Unbinder {
  private FundHolder target;

  @UiThread
  public FundHolder_ViewBinding(FundHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, naming the field in the
    // message. The three are independent, so their order does not matter.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundHolder target = this.target;
    // A repeated unbind throws here. Target is cleared before the three fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}

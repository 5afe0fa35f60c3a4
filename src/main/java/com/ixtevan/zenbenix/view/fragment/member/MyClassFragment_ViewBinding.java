/*
 * Connects MyClassFragment's three view fields to views found by id. It also routes clicks on the
 * coupon text to the fragment's onClick. unbind clears the fields, detaches that click listener,
 * and may run only once.
 */
package com.ixtevan.zenbenix.view.fragment.member;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  /**
   * Keeps the clicked view so that unbind can still remove its listener after the target's field
   * is nulled.
   */
  private View viewTvGrowCoupon;

  @UiThread
  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast for the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon' and method 'onClick'");
    target.tvGrowCoupon = Utils.castView(view, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon'", TextView.class);
    viewTvGrowCoupon = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onClick is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mCommodityGridView = Utils.findRequiredViewAsType(source, R.id.grv_member_integral_commodity, "field 'mCommodityGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrowClass = null;
    target.tvGrowCoupon = null;
    target.mCommodityGridView = null;

    // Detaching the listener stops the view from holding a reference to the cleared fragment.
    viewTvGrowCoupon.setOnClickListener(null);
    viewTvGrowCoupon = null;
  }
}

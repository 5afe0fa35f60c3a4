/*
 * Binds three views of MyClassFragment by id and gives the coupon label a click listener that
 * calls target.onClick. That label is also kept as a plain View so unbind can detach its listener
 * before clearing the fields. A second unbind throws because the target has already been dropped.
 */
package com.ixtevan.shao.view.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  private View tvGrowCouponView;

  @UiThread
  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    View view;
    // The view is looked up once, then cast for the field and kept uncast so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon' and method 'onClick'");
    target.tvGrowCoupon = Utils.castView(view, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon'", TextView.class);
    tvGrowCouponView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mCommodityGridView = Utils.findRequiredViewAsType(source, R.id.grv_member_integral_commodity, "field 'mCommodityGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // Guards against a second unbind, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrowClass = null;
    target.tvGrowCoupon = null;
    target.mCommodityGridView = null;

    // The listener is detached first so the view no longer calls into the fragment, then the
    // reference is dropped.
    tvGrowCouponView.setOnClickListener(null);
    tvGrowCouponView = null;
  }
}

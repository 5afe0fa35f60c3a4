/*
 * Binds ShopPermissionEditActivity. tv_switch is both stored in mTvSwitch and given a click
 * listener, while tv_permission_arrow only gets a listener, and both send taps to the activity's
 * click method. unbind clears the field, removes both listeners and drops the kept views before
 * the base binding releases its own.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ShopPermissionEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopPermissionEditActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View tvSwitchView;
  private View tvPermissionArrowView;

  @UiThread
  public ShopPermissionEditActivity_ViewBinding(ShopPermissionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPermissionEditActivity_ViewBinding(final ShopPermissionEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'click'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", ImageView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The arrow is found but not stored on the activity, since no field uses it.
    view = Utils.findRequiredView(source, R.id.tv_permission_arrow, "method 'click'");
    tvPermissionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPermissionEditActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSwitch = null;

    // The listeners capture the activity, so they are removed before the views are dropped.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvPermissionArrowView.setOnClickListener(null);
    tvPermissionArrowView = null;

    super.unbind();
  }
}

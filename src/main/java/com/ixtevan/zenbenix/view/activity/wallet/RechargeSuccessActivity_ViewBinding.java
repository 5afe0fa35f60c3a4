/*
 * Connects the recharge result screen to its layout. The constructor fills the way and amount
 * labels and sends clicks on the finish button to the activity's onClick(), which takes no
 * argument. unbind() clears both labels and the finish listener, then defers to the base binding;
 * after the first call, any later call throws.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class RechargeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeSuccessActivity target;

  private View view7f090937;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Defaults the lookup root to the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.successWayText = Utils.findRequiredViewAsType(source, R.id.recharge_success_way, "field 'successWayText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.recharge_success_amount, "field 'amountText'", TextView.class);
    // The finish button is only a click target, so it is found as a plain View with no cast and no
    // field.
    view = Utils.findRequiredView(source, R.id.recharge_success_finish, "method 'onClick'");
    // Kept so unbind() can remove the listener.
    view7f090937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // Clearing the target right after this check makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successWayText = null;
    target.amountText = null;

    view7f090937.setOnClickListener(null);
    view7f090937 = null;

    super.unbind();
  }
}

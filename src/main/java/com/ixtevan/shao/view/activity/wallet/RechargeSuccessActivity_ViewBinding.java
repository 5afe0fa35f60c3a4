/*
 * Connects RechargeSuccessActivity's bound fields and its click handler to the layout. The
 * constructor looks up the two text views and the finish view under the source view, failing if
 * one is missing or of the wrong type, and wraps onClick in a debouncing listener. unbind clears
 * those references and the listener, then hands over to the superclass.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class RechargeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeSuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener from the finish view.
   */
  private View view2131690241;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.successWayText = Utils.findRequiredViewAsType(source, R.id.recharge_success_way, "field 'successWayText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.recharge_success_amount, "field 'amountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_success_finish, "method 'onClick'");
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successWayText = null;
    target.amountText = null;

    view2131690241.setOnClickListener(null);
    view2131690241 = null;

    super.unbind();
  }
}

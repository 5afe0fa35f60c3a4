/*
 * Binds six TextViews of the withdrawal success screen into WithdrawSuccessActivity fields and
 * sends clicks on the finish view to its no-argument onClick. The constructor fills these bindings
 * after the base class has done its own binding. unbind clears the fields, detaches that one
 * listener and then defers to the base class.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class WithdrawSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawSuccessActivity target;

  private View view7f0c0875;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    // Binding against the decor view means the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not a
    // TextView.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_time, "field 'timeText'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.withdraw_success_cardNo, "field 'cardNo'", TextView.class);
    target.banknameText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_bankname, "field 'banknameText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_amount, "field 'amountText'", TextView.class);
    target.shouxufeiText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufei, "field 'shouxufeiText'", TextView.class);
    target.shouxufeiTextTag = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufeiTag, "field 'shouxufeiTextTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_success_finish, "method 'onClick'");
    // The finish view is kept only so unbind can remove its listener.
    view7f0c0875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.cardNo = null;
    target.banknameText = null;
    target.amountText = null;
    target.shouxufeiText = null;
    target.shouxufeiTextTag = null;

    // Removing the listener releases the captured activity reference held by the view.
    view7f0c0875.setOnClickListener(null);
    view7f0c0875 = null;

    // Base-class bindings are released last, mirroring the constructor where they were created
    // first.
    super.unbind();
  }
}

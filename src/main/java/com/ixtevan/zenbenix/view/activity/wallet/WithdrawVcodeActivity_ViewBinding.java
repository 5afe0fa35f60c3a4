/*
 * Binds the code-entry screen's phone TextView and PasswordInputView into WithdrawVcodeActivity
 * and sends clicks on the close view to its no-argument onClick. It implements Unbinder directly
 * and has no base binding, so neither the constructor nor unbind delegates to a superclass. unbind
 * clears both fields and detaches the close listener.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.PasswordInputView;

public class WithdrawVcodeActivity_ViewBinding implements Unbinder {
  private WithdrawVcodeActivity target;

  private View view7f0c086a;

  @UiThread
  public WithdrawVcodeActivity_ViewBinding(WithdrawVcodeActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawVcodeActivity_ViewBinding(final WithdrawVcodeActivity target, View source) {
    this.target = target;

    target.vcodePhone = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_phone, "field 'vcodePhone'", TextView.class);
    target.vcodeEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_edit, "field 'vcodeEdit'", PasswordInputView.class);
    // The close view has no activity field and is kept here only so its listener can be removed
    // later.
    view7f0c086a = Utils.findRequiredView(source, R.id.withdraw_vcode_close, "method 'onClick'");
    view7f0c086a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawVcodeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcodePhone = null;
    target.vcodeEdit = null;

    // Detaching the listener drops the view's captured reference to the activity.
    view7f0c086a.setOnClickListener(null);
    view7f0c086a = null;
  }
}

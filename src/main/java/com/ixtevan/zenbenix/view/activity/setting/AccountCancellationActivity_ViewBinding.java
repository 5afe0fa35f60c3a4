/*
 * Binds AccountCancellationActivity's annotated view fields to views found by id under a root
 * view, and routes clicks on the submit button to the activity's onClick through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the root. unbind clears
 * every bound field and the click listener, and throws if it is called a second time.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AccountCancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCancellationActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view7f090ad3;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source, naming the field in the message, so a
    // layout that drops one of these ids fails here rather than later.
    target.mWalletStatusTv = Utils.findRequiredViewAsType(source, R.id.wallet_status_tv, "field 'mWalletStatusTv'", TextView.class);
    target.mUserTypeStatusTv = Utils.findRequiredViewAsType(source, R.id.usertype_status_tv, "field 'mUserTypeStatusTv'", TextView.class);
    target.mWorkStatusTv = Utils.findRequiredViewAsType(source, R.id.work_status_tv, "field 'mWorkStatusTv'", TextView.class);
    target.mWalletContentTv = Utils.findRequiredViewAsType(source, R.id.wallet_content_tv, "field 'mWalletContentTv'", TextView.class);
    target.mUserTypeContentTv = Utils.findRequiredViewAsType(source, R.id.usertype_content_tv, "field 'mUserTypeContentTv'", TextView.class);
    target.mWorkContentTv = Utils.findRequiredViewAsType(source, R.id.work_content_tv, "field 'mWorkContentTv'", TextView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCheckBox'", CheckBox.class);
    // The submit button is looked up once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    view7f090ad3 = view;
    // Rapid repeat clicks are suppressed, so a double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreementRl = Utils.findRequiredViewAsType(source, R.id.agreement_rl, "field 'mAgreementRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // target is cleared first, so a second call to unbind lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletStatusTv = null;
    target.mUserTypeStatusTv = null;
    target.mWorkStatusTv = null;
    target.mWalletContentTv = null;
    target.mUserTypeContentTv = null;
    target.mWorkContentTv = null;
    target.mAgreementTv = null;
    target.mCheckBox = null;
    target.mSubmitBt = null;
    target.mAgreementRl = null;

    // Removing the listener stops the button from calling back into a target that is no longer
    // bound.
    view7f090ad3.setOnClickListener(null);
    view7f090ad3 = null;

    super.unbind();
  }
}

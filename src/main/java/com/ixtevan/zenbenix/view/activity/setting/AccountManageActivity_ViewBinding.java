/*
 * Connects AccountManageActivity to its layout: it assigns the three status TextViews and sends
 * clicks on five views to the activity's onClick through debounced listeners. The clicked views
 * are kept in fields so that unbind can detach their listeners and release both the views and the
 * activity.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AccountManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AccountManageActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners.
   */
  private View view7f090054;

  private View view7f090056;

  private View view7f090058;

  private View view7f0909ba;

  private View view7f09077c;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // With only the activity given, lookups start from its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail with the quoted field or method name when a view is missing or has
    // the wrong type, so layout mismatches show up at bind time.
    target.gerenstatusText = Utils.findRequiredViewAsType(source, R.id.account_manage_gerenstatus, "field 'gerenstatusText'", TextView.class);
    target.qiyestatusText = Utils.findRequiredViewAsType(source, R.id.account_manage_qiyestatus, "field 'qiyestatusText'", TextView.class);
    target.tv_mayi_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_mayi_auth_status, "field 'tv_mayi_auth_status'", TextView.class);
    // Each of the five rows forwards to the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.account_manage_gerenlayout, "method 'onClick'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage_qiyelayout, "method 'onClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage_safe, "method 'onClick'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mayi_auth, "method 'onClick'");
    view7f0909ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The activity fields are cleared first, then each
   * listener is removed before its reference is dropped, and finally the base binding is released.
   */
  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gerenstatusText = null;
    target.qiyestatusText = null;
    target.tv_mayi_auth_status = null;

    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0909ba.setOnClickListener(null);
    view7f0909ba = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;

    super.unbind();
  }
}

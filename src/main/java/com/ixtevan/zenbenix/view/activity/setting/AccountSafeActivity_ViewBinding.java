package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AccountSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSafeActivity target;

  private View accountSafePwslayoutView;

  private View accountSafeBindlayoutView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bindText = Utils.findRequiredViewAsType(source, R.id.account_safe_bind, "field 'bindText'", TextView.class);
    target.pwsStatus = Utils.findRequiredViewAsType(source, R.id.account_safe_pwsStatus, "field 'pwsStatus'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.account_safe_info, "field 'userInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_safe_pwslayout, "method 'onClick'");
    accountSafePwslayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_bindlayout, "method 'onClick'");
    accountSafeBindlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindText = null;
    target.pwsStatus = null;
    target.userInfoText = null;

    accountSafePwslayoutView.setOnClickListener(null);
    accountSafePwslayoutView = null;

    accountSafeBindlayoutView.setOnClickListener(null);
    accountSafeBindlayoutView = null;

    super.unbind();
  }
}

/*
 * Binds ContractWageTherrFragment's two edit fields, day view and requirement field into its
 * fields, and routes clicks on the day view to its onClick. unbind nulls those four fields and
 * then detaches the day view's listener. It may run only once.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractWageTherrFragment_ViewBinding implements Unbinder {
  private ContractWageTherrFragment target;

  private View tvDayView;

  @UiThread
  public ContractWageTherrFragment_ViewBinding(final ContractWageTherrFragment target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The day view is the only clickable one, so it is kept in tvDayView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated unbind
    // fails at the check.
    ContractWageTherrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMoney = null;
    target.tvDay = null;
    target.etRequire = null;

    tvDayView.setOnClickListener(null);
    tvDayView = null;
  }
}

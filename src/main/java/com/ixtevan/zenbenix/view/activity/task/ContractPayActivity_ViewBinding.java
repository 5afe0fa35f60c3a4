/*
 * Wires ContractPayActivity's views to its fields and routes its clickable views to its single
 * onClick handler, then undoes that wiring in unbind. The constructor looks up each view by id
 * under the given root and assigns it to the activity. For the five clickable views it also keeps
 * the view here and installs a debouncing listener that passes the clicked view to onClick, which
 * must tell them apart by id. unbind may run only once after construction; it clears the
 * activity's fields, detaches those five listeners and then hands over to the base binding's
 * cleanup.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ContractPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractPayActivity target;

  /**
   * These clickable views are kept here because unbind nulls the activity's fields first and still
   * needs a handle on each view to remove its listener.
   */
  private View viewPayYue;
  private View viewPayAli;
  private View viewPayWeixin;
  private View viewPayConfirm;
  private View viewTextPayCoupon;

  @UiThread
  public ContractPayActivity_ViewBinding(ContractPayActivity target) {
    // With no root given, every lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPayActivity_ViewBinding(final ContractPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.payTitle = Utils.findRequiredViewAsType(source, R.id.activity_contract_payTitle, "field 'payTitle'", TextView.class);
    target.payUser = Utils.findRequiredViewAsType(source, R.id.activity_contract_payUser, "field 'payUser'", TextView.class);
    View view;
    // Lookup and cast are separate steps here because the untyped view is also stored for unbind.
    // A missing id makes the lookup throw with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_yue, "field 'payYue' and method 'onClick'");
    target.payYue = Utils.castView(view, R.id.activity_contract_pay_yue, "field 'payYue'", TextView.class);
    viewPayYue = view;
    // Every clickable view forwards to the same onClick, so onClick has to branch on the view's
    // id. The debouncing listener ignores a second click that arrives before the first one has
    // been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_ali, "field 'payAli' and method 'onClick'");
    target.payAli = Utils.castView(view, R.id.activity_contract_pay_ali, "field 'payAli'", TextView.class);
    viewPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_weixin, "field 'payWeixin' and method 'onClick'");
    target.payWeixin = Utils.castView(view, R.id.activity_contract_pay_weixin, "field 'payWeixin'", TextView.class);
    viewPayWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.activity_contract_payPrice, "field 'payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_contract_payConfirm, "field 'payConfirm' and method 'onClick'");
    target.payConfirm = Utils.castView(view, R.id.activity_contract_payConfirm, "field 'payConfirm'", TextView.class);
    viewPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_coupon, "field 'textPayCoupon' and method 'onClick'");
    target.textPayCoupon = Utils.castView(view, R.id.text_pay_coupon, "field 'textPayCoupon'", TextView.class);
    viewTextPayCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPayActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTitle = null;
    target.payUser = null;
    target.payYue = null;
    target.payAli = null;
    target.payWeixin = null;
    target.payPrice = null;
    target.payConfirm = null;
    target.textPayCoupon = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the activity.
    viewPayYue.setOnClickListener(null);
    viewPayYue = null;
    viewPayAli.setOnClickListener(null);
    viewPayAli = null;
    viewPayWeixin.setOnClickListener(null);
    viewPayWeixin = null;
    viewPayConfirm.setOnClickListener(null);
    viewPayConfirm = null;
    viewTextPayCoupon.setOnClickListener(null);
    viewTextPayCoupon = null;

    // The base cleanup runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

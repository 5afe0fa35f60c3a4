/*
 * Binds the contract-pay activity's views and click handlers: the constructor looks up eight text
 * views by id in the given root and stores them on the activity. Five of those views also get a
 * debouncing listener that forwards every click to the activity's single onClick(View). unbind()
 * undoes all of this, so it must run exactly once, after construction and before the activity is
 * discarded.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class ContractPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which lets a second unbind() call be detected and rejected.
   */
  private ContractPayActivity target;

  /**
   * The clickable views are kept separately from the activity's fields so unbind() can detach
   * their listeners even after those fields have been nulled.
   */
  private View payYueView;
  private View payAliView;
  private View payWeixinView;
  private View payConfirmView;
  private View textPayCouponView;

  @UiThread
  public ContractPayActivity_ViewBinding(ContractPayActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPayActivity_ViewBinding(final ContractPayActivity target, View source) {
    // The base binding runs first, so its own views are bound before this class adds the
    // pay-screen ones.
    super(target, source);

    this.target = target;

    target.payTitle = Utils.findRequiredViewAsType(source, R.id.activity_contract_payTitle, "field 'payTitle'", TextView.class);
    target.payUser = Utils.findRequiredViewAsType(source, R.id.activity_contract_payUser, "field 'payUser'", TextView.class);
    // findRequiredView throws if the id is missing; the description string only names the field
    // and method in that error message.
    View view = Utils.findRequiredView(source, R.id.activity_contract_pay_yue, "field 'payYue' and method 'onClick'");
    target.payYue = Utils.castView(view, R.id.activity_contract_pay_yue, "field 'payYue'", TextView.class);
    payYueView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // finished, so one tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_ali, "field 'payAli' and method 'onClick'");
    target.payAli = Utils.castView(view, R.id.activity_contract_pay_ali, "field 'payAli'", TextView.class);
    payAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_weixin, "field 'payWeixin' and method 'onClick'");
    target.payWeixin = Utils.castView(view, R.id.activity_contract_pay_weixin, "field 'payWeixin'", TextView.class);
    payWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The price view is bound without a listener because it does not take part in onClick.
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.activity_contract_payPrice, "field 'payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_contract_payConfirm, "field 'payConfirm' and method 'onClick'");
    target.payConfirm = Utils.castView(view, R.id.activity_contract_payConfirm, "field 'payConfirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_coupon, "field 'textPayCoupon' and method 'onClick'");
    target.textPayCoupon = Utils.castView(view, R.id.text_pay_coupon, "field 'textPayCoupon'", TextView.class);
    textPayCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPayActivity target = this.target;
    // A second unbind() would otherwise hit null listener fields, so it fails fast here instead.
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

    // Removing the listeners releases the anonymous classes that hold the activity as target.
    payYueView.setOnClickListener(null);
    payYueView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
    payWeixinView.setOnClickListener(null);
    payWeixinView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
    textPayCouponView.setOnClickListener(null);
    textPayCouponView = null;

    // The base binding is cleared last, after this class's own references are gone.
    super.unbind();
  }
}

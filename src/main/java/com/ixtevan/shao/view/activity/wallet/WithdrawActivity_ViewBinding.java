/*
 * Connects WithdrawActivity to its layout by looking up each annotated view and storing it in the
 * matching activity field. The submit button, bank row, withdraw-all link and help icon all get a
 * debouncing listener that forwards the tap to the activity's single onClick, which switches on
 * the view id. The four clickable views are kept so that unbind() can remove their listeners after
 * clearing every view field.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View withdrawSubmitView;
  private View bankLayoutView;
  private View marginAllView;
  private View changeImgView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the message names the
    // field involved.
    target.bankInfoImg = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info_img, "field 'bankInfoImg'", CircleImageView.class);
    target.bankInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info, "field 'bankInfo'", TextView.class);
    target.card_noText = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_cardno, "field 'card_noText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_amountEdit, "field 'amountEdit'", EditText.class);
    target.withdrawMargin = Utils.findRequiredViewAsType(source, R.id.withdraw_margin, "field 'withdrawMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
    target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
    withdrawSubmitView = view;
    // All four listeners call target.onClick with the tapped view; the debouncing listener ignores
    // a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marginLayout = Utils.findRequiredView(source, R.id.withdraw_margin_layout, "field 'marginLayout'");
    target.changeLayout = Utils.findRequiredView(source, R.id.withdraw_change_layout, "field 'changeLayout'");
    target.changeText = Utils.findRequiredViewAsType(source, R.id.withdraw_change, "field 'changeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_bank_layout, "method 'onClick'");
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_margin_all, "method 'onClick'");
    marginAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_change_img, "method 'onClick'");
    changeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankInfoImg = null;
    target.bankInfo = null;
    target.card_noText = null;
    target.amountEdit = null;
    target.withdrawMargin = null;
    target.withdrawSubmit = null;
    target.marginLayout = null;
    target.changeLayout = null;
    target.changeText = null;

    // Listeners are removed before the references are dropped, so no tap reaches a cleared
    // activity.
    withdrawSubmitView.setOnClickListener(null);
    withdrawSubmitView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    marginAllView.setOnClickListener(null);
    marginAllView = null;
    changeImgView.setOnClickListener(null);
    changeImgView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}

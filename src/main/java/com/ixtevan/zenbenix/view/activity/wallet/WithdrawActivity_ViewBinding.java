/*
 * Binds the withdraw screen's views into fields of a WithdrawActivity and routes clicks on four of
 * them to its onClick(View), then undoes both in unbind. The constructor runs the base binding
 * first and looks up each view by resource id with Butterknife's required lookups. It keeps each
 * clickable view in its own field so unbind can later detach that view's listener. unbind clears
 * this class's fields before handing over to the base class.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawActivity target;

  private View view7f0c07f3;

  private View view7f0c07ec;

  private View view7f0c07ed;

  private View view7f0c07f5;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The one-argument form binds against the window's decor view, so lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bankInfoImg = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info_img, "field 'bankInfoImg'", CircleImageView.class);
    target.bankInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info, "field 'bankInfo'", TextView.class);
    target.card_noText = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_cardno, "field 'card_noText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_amountEdit, "field 'amountEdit'", EditText.class);
    target.withdrawMargin = Utils.findRequiredViewAsType(source, R.id.withdraw_margin, "field 'withdrawMargin'", TextView.class);
    // The submit view is both stored in a field and wired for clicks, so the same View is cast
    // here and kept below for unbind.
    view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
    target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
    view7f0c07f3 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view through, so onClick(View) has to tell them
        // apart by id.
        target.onClick(p0);
      }
    });
    target.marginLayout = Utils.findRequiredView(source, R.id.withdraw_margin_layout, "field 'marginLayout'");
    target.changeLayout = Utils.findRequiredView(source, R.id.withdraw_change_layout, "field 'changeLayout'");
    target.changeText = Utils.findRequiredViewAsType(source, R.id.withdraw_change, "field 'changeText'", TextView.class);
    // The bank layout, the "all" view and the change image only get listeners and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.withdraw_bank_layout, "method 'onClick'");
    view7f0c07ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_margin_all, "method 'onClick'");
    view7f0c07ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_change_img, "method 'onClick'");
    view7f0c07f5 = view;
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
    // Clearing target first makes a second unbind call detectable; that call throws.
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

    // Each anonymous listener captures the activity, so removing it stops the views from referring
    // back to it.
    view7f0c07f3.setOnClickListener(null);
    view7f0c07f3 = null;
    view7f0c07ec.setOnClickListener(null);
    view7f0c07ec = null;
    view7f0c07ed.setOnClickListener(null);
    view7f0c07ed = null;
    view7f0c07f5.setOnClickListener(null);
    view7f0c07f5 = null;

    // The base binding is released only after this class's own references are gone.
    super.unbind();
  }
}

/*
 * Binds AddBankActivity's view fields from its decor view. It attaches click handlers to the
 * submit button, the bank row and the name hint label, each passing the click to onClick. The bank
 * row and the name hint are bound only for clicks and have no field on the activity, so the
 * references kept here are unbind's only handle to detach them. unbind clears all eight fields and
 * the three listeners, and a second call throws.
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

public class AddBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBankActivity target;

  private View submitClickView;

  private View rightLayoutClickView;

  private View nameTagClickView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The one-argument form searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws at bind time if its id is missing or its view has another type.
    target.username = Utils.findRequiredViewAsType(source, R.id.add_bank_name, "field 'username'", TextView.class);
    target.addBankAccountTag = Utils.findRequiredViewAsType(source, R.id.add_bank_accountTag, "field 'addBankAccountTag'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_bank_account, "field 'accountEdit'", EditText.class);
    target.addBankHangRight = Utils.findRequiredViewAsType(source, R.id.add_bank_hang_right, "field 'addBankHangRight'", TextView.class);
    target.addBankHang = Utils.findRequiredViewAsType(source, R.id.add_bank_hang, "field 'addBankHang'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_bank_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_bank_submit, "field 'submitText'", TextView.class);
    submitClickView = view;
    // The debouncing listener ignores repeat taps that arrive before it is re-enabled on the main
    // thread, so one tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.provideText = Utils.findRequiredViewAsType(source, R.id.add_bank_provide, "field 'provideText'", TextView.class);
    target.circleImageview = Utils.findRequiredViewAsType(source, R.id.add_bank_hang_rightImg, "field 'circleImageview'", CircleImageView.class);
    // This binding is for the click only: the view is found for its listener and kept in
    // rightLayoutClickView, and is not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.add_bank_hang_rightLayout, "method 'onClick'");
    rightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_name_tag, "method 'onClick'");
    nameTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.addBankAccountTag = null;
    target.accountEdit = null;
    target.addBankHangRight = null;
    target.addBankHang = null;
    target.submitText = null;
    target.provideText = null;
    target.circleImageview = null;

    // The three listeners are detached so these views no longer reach the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rightLayoutClickView.setOnClickListener(null);
    rightLayoutClickView = null;
    nameTagClickView.setOnClickListener(null);
    nameTagClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

/*
 * Binds AccountLinkVcodeActivity's three views from the layout. Each text change in the code field
 * is forwarded to onTextChaged, and debounced clicks on the resend label go to the no-argument
 * onClick. The watched view and the clicked view are kept here, so unbind can detach their
 * listeners, clear the activity's fields and reject a second call with an exception.
 */
package com.ixtevan.shao.view.activity.setting;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.VcodeEdit;

public class AccountLinkVcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private AccountLinkVcodeActivity target;

  private View vodeEditView;
  private TextWatcher vodeEditTextWatcher;
  private View resendView;

  @UiThread
  public AccountLinkVcodeActivity_ViewBinding(AccountLinkVcodeActivity target) {
    // The whole window's decor view is the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLinkVcodeActivity_ViewBinding(final AccountLinkVcodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vcodeMessage = Utils.findRequiredViewAsType(source, R.id.account_link_vcodeMessage, "field 'vcodeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_link_vcode_edit, "field 'vodeEdit' and method 'onTextChaged'");
    // The field must be a VcodeEdit, and the TextView cast below also requires it to be a TextView
    // subclass.
    target.vodeEdit = Utils.castView(view, R.id.account_link_vcode_edit, "field 'vodeEdit'", VcodeEdit.class);
    vodeEditView = view;
    // Only onTextChanged forwards, so onTextChaged runs once per edit.
    vodeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(vodeEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.account_link_resend, "field 'resend' and method 'onClick'");
    target.resend = Utils.castView(view, R.id.account_link_resend, "field 'resend'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountLinkVcodeActivity target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcodeMessage = null;
    target.vodeEdit = null;
    target.resend = null;

    ((TextView) vodeEditView).removeTextChangedListener(vodeEditTextWatcher);
    vodeEditTextWatcher = null;
    vodeEditView = null;
    resendView.setOnClickListener(null);
    resendView = null;

    super.unbind();
  }
}

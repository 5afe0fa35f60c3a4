/*
 * Wires AddBankActivity's views and clicks. The constructor looks up each required view in the
 * source view and assigns it to the activity's matching field. It also attaches debouncing
 * listeners to the submit button, the bank row and the name tag, and each forwards to
 * target.onClick. unbind() reverses this and can run only once per binding.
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

public class AddBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind(), which treats null as a sign that the bindings
   * were already cleared.
   */
  private AddBankActivity target;

  /**
   * Clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131689663;

  private View view2131689660;

  private View view2131689668;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be inflated; a required lookup fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.add_bank_name, "field 'username'", TextView.class);
    target.addBankAccountTag = Utils.findRequiredViewAsType(source, R.id.add_bank_accountTag, "field 'addBankAccountTag'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_bank_account, "field 'accountEdit'", EditText.class);
    target.addBankHangRight = Utils.findRequiredViewAsType(source, R.id.add_bank_hang_right, "field 'addBankHangRight'", TextView.class);
    target.addBankHang = Utils.findRequiredViewAsType(source, R.id.add_bank_hang, "field 'addBankHang'", TextView.class);
    // The submit view is both a field and a click target, so it is found once, cast to TextView
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.add_bank_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_bank_submit, "field 'submitText'", TextView.class);
    view2131689668 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so quick double taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.provideText = Utils.findRequiredViewAsType(source, R.id.add_bank_provide, "field 'provideText'", TextView.class);
    target.circleImageview = Utils.findRequiredViewAsType(source, R.id.add_bank_hang_rightImg, "field 'circleImageview'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_hang_rightLayout, "method 'onClick'");
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_name_tag, "method 'onClick'");
    view2131689660 = view;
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
    // A second unbind throws instead of silently clearing state that is already cleared.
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

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689660.setOnClickListener(null);
    view2131689660 = null;

    super.unbind();
  }
}

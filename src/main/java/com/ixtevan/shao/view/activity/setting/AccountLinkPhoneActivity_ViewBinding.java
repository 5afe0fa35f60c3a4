/*
 * Connects AccountLinkPhoneActivity's annotated fields and handlers to the inflated layout. It
 * finds each required view by id, casts it and stores it in the activity. It attaches a
 * TextWatcher that forwards changes to OnTextChage, plus debounced click listeners on the clear
 * icon and the submit button that both call onClick. The views that carry listeners are also kept
 * here, so unbind can detach them. unbind may run once; afterwards the activity's bound fields are
 * null, and a second call throws.
 */
package com.ixtevan.shao.view.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class AccountLinkPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind; a null value is how a repeated unbind is detected.
   */
  private AccountLinkPhoneActivity target;

  /**
   * These view references let unbind remove listeners after the activity's own fields have been
   * cleared.
   */
  private View phoneEditView;
  private TextWatcher phoneEditTextWatcher;
  private View phoneEditTagView;
  private View submitView;

  @UiThread
  public AccountLinkPhoneActivity_ViewBinding(AccountLinkPhoneActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLinkPhoneActivity_ViewBinding(final AccountLinkPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup fails with the quoted field
    // name in the message.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.account_link_phone_message, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_link_phone_edit, "field 'phoneEdit' and method 'OnTextChage'");
    target.phoneEdit = Utils.castView(view, R.id.account_link_phone_edit, "field 'phoneEdit'", AppCompatEditText.class);
    phoneEditView = view;
    // Only onTextChanged forwards to the activity, so OnTextChage runs once per edit. The before
    // and after callbacks are left empty.
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.account_link_phone_editTag, "field 'phoneEditTag' and method 'onClick'");
    target.phoneEditTag = Utils.castView(view, R.id.account_link_phone_editTag, "field 'phoneEditTag'", ImageView.class);
    phoneEditTagView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_link_phone_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.account_link_phone_submit, "field 'submitText'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    target.accountEditlayout = Utils.findRequiredViewAsType(source, R.id.account_link_phone_editlayout, "field 'accountEditlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountLinkPhoneActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.phoneEdit = null;
    target.phoneEditTag = null;
    target.submitText = null;
    target.tvEms = null;
    target.accountEditlayout = null;

    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    phoneEditTagView.setOnClickListener(null);
    phoneEditTagView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class is released only after this class's own bindings.
    super.unbind();
  }
}

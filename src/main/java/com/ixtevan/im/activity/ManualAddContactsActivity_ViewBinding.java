/*
 * Binds ManualAddContactsActivity's name, phone and submit views from a root view using
 * ButterKnife's Utils, which throw if a required view is missing or of the wrong type. Clicks on
 * the submit view reach target.onClick through a DebouncingOnClickListener. unbind clears those
 * fields and the listener; it may run only once, since a second call throws.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ManualAddContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManualAddContactsActivity target;

  private View submitView;

  @UiThread
  public ManualAddContactsActivity_ViewBinding(ManualAddContactsActivity target) {
    // The single-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualAddContactsActivity_ViewBinding(final ManualAddContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit, "field 'mSubmitBtn'", Button.class);
    // Kept so unbind can detach the click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualAddContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails the check above.
    this.target = null;

    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mSubmitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}

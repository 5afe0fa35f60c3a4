/*
 * Butter Knife binding that wires MyAuthenticationActivity's views and event handlers. The
 * constructor looks up each required view by id, casts it into the activity's field, and attaches
 * listeners: both edit texts get a TextWatcher that calls onTextChage from onTextChanged only, and
 * the submit button and hint image get debouncing click listeners that call onClick. Each view and
 * watcher is kept in a field so unbind can remove exactly those listeners and clear the activity's
 * fields. A second unbind throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class MyAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAuthenticationActivity target;

  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etIdentityView;
  private TextWatcher etIdentityWatcher;
  private View tvSubmitView;
  private View imgHintView;

  @UiThread
  public MyAuthenticationActivity_ViewBinding(MyAuthenticationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthenticationActivity_ViewBinding(final MyAuthenticationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChage'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    etNameView = view;
    // The watcher is kept in a field because removeTextChangedListener in unbind needs the same
    // instance that was added.
    etNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_identity, "field 'etIdentity' and method 'onTextChage'");
    target.etIdentity = Utils.castView(view, R.id.et_identity, "field 'etIdentity'", ClearEditText.class);
    etIdentityView = view;
    etIdentityWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etIdentityWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread
    // after each handled click, has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint image has no field in the activity, only a click handler, so its view is kept here
    // just for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAuthenticationActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentity = null;
    target.tvSubmit = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etIdentityView).removeTextChangedListener(etIdentityWatcher);
    etIdentityWatcher = null;
    etIdentityView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;

    // The superclass unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}

/*
 * Wires LoginActivity's views and handlers. Each required view is looked up by id in the source
 * view, cast and stored in the activity's field, and its focus, text or click events are forwarded
 * to the activity's onFocusChage, OntextChaged and onClick methods. The binding keeps its own
 * reference to each view and text watcher so that unbind can later detach exactly those listeners.
 * All binding happens in the constructor; unbind then clears the activity's fields and listeners,
 * and it can run only once.
 */
package com.ixtevan.shao.view.activity.login;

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

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private LoginActivity target;

  private View phoneEditView;
  /**
   * Kept so unbind can remove this exact watcher instance. Removal works by identity, so a newly
   * made watcher would not match.
   */
  private TextWatcher phoneEditTextWatcher;
  private View deletePhoneView;
  private View passwordEditView;
  private TextWatcher passwordEditTextWatcher;
  private View showPwsView;
  private View cancleView;
  private View loginView;
  private View forgetView;
  private View quickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // methods that needed it. castView then checks that the view is an AppCompatEditText before it
    // is assigned.
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_phone, "field 'phoneEdit', method 'onFocusChage', and method 'OntextChaged'");
    target.phoneEdit = Utils.castView(view, R.id.activity_login_nomal_phone, "field 'phoneEdit'", AppCompatEditText.class);
    phoneEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChage(p0, p1);
      }
    });
    // Only onTextChanged does anything, recomputing the login state after each change. The
    // password field gets an identical watcher, so an edit to either field re-evaluates both.
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OntextChaged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_deletePhone, "field 'deletePhoneImg' and method 'onClick'");
    target.deletePhoneImg = Utils.castView(view, R.id.activity_login_nomal_deletePhone, "field 'deletePhoneImg'", ImageView.class);
    deletePhoneView = view;
    // The debouncing listener ignores clicks that arrive before the first one's re-enable post
    // runs on the main thread, so a rapid double tap reaches onClick once. Every clickable view
    // here uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field gets the same focus handler as the phone field; onFocusChage tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_password, "field 'passwordEdit', method 'onFocusChage', and method 'OntextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_login_nomal_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChage(p0, p1);
      }
    });
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OntextChaged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_showpws, "field 'showPwsImg' and method 'onClick'");
    target.showPwsImg = Utils.castView(view, R.id.activity_login_nomal_showpws, "field 'showPwsImg'", ImageView.class);
    showPwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_cancle, "field 'cancleText' and method 'onClick'");
    target.cancleText = Utils.castView(view, R.id.activity_login_nomal_cancle, "field 'cancleText'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_login, "field 'loginTextview' and method 'onClick'");
    target.loginTextview = Utils.castView(view, R.id.activity_login_nomal_login, "field 'loginTextview'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_forget, "field 'forgetTextview' and method 'onClick'");
    target.forgetTextview = Utils.castView(view, R.id.activity_login_nomal_forget, "field 'forgetTextview'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound only as a field, with no listener, so unbind does nothing with it
    // beyond clearing the field.
    target.activityLoginNomal = Utils.findRequiredViewAsType(source, R.id.activity_login_nomal, "field 'activityLoginNomal'", RelativeLayout.class);
    // The quick-login view has a click handler but no field, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.activity_login_nomal_quick, "method 'onClick'");
    quickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind hits the null
    // check and throws instead of touching cleared views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the activity's view references. Any later use of phoneEdit or the
    // other fields inside the activity would throw a NullPointerException.
    target.phoneEdit = null;
    target.deletePhoneImg = null;
    target.passwordEdit = null;
    target.showPwsImg = null;
    target.cancleText = null;
    target.loginTextview = null;
    target.forgetTextview = null;
    target.activityLoginNomal = null;

    // Detaches every listener the constructor added, including both text watchers, before dropping
    // the view references.
    phoneEditView.setOnFocusChangeListener(null);
    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    passwordEditView.setOnFocusChangeListener(null);
    ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditView = null;
    showPwsView.setOnClickListener(null);
    showPwsView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    quickView.setOnClickListener(null);
    quickView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}

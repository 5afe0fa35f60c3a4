/*
 * Binds PasswordChageActivity's two password boxes, the submit text and the two eye icons onto its
 * fields. Each password box gets a TextWatcher whose onTextChanged calls OnTextChaged, so every
 * edit to either box re-checks the button state; the other two watcher callbacks do nothing. The
 * submit view and both icons forward debounced clicks to onClick. Views and watcher instances are
 * kept so unbind can remove exactly what was added, after nulling the activity's fields.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PasswordChageActivity_ViewBinding extends BaseActivity_ViewBinding {

  private PasswordChageActivity target;

  private TextWatcher passwordTextWatcher;
  private View passwordView;
  private TextWatcher repasswordTextWatcher;
  private View repasswordView;
  private View nextView;
  private View showpwsView;
  private View reshowpwsView;

  @UiThread
  public PasswordChageActivity_ViewBinding(PasswordChageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChageActivity_ViewBinding(final PasswordChageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordView = view;
    // The watcher is stored so unbind can pass this same instance to removeTextChangedListener; a
    // new instance would not match and would leave this one attached.
    passwordTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
    target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
    repasswordView = view;
    repasswordTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(repasswordTextWatcher);
    // Binding submit as a field also lets OnTextChaged change its background.
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
    nextView = view;
    // Debouncing keeps a rapid second tap on submit from reaching onClick and sending a second
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_showpws, "field 'activityReview2Showpws' and method 'onClick'");
    target.activityReview2Showpws = Utils.castView(view, R.id.activity_review2_showpws, "field 'activityReview2Showpws'", ImageView.class);
    showpwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_reshowpws, "field 'activityReview2Reshowpws' and method 'onClick'");
    target.activityReview2Reshowpws = Utils.castView(view, R.id.activity_review2_reshowpws, "field 'activityReview2Reshowpws'", ImageView.class);
    reshowpwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordChageActivity target = this.target;
    // target is nulled first, so a second call fails here before touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdit = null;
    target.repasswordEdit = null;
    target.nextText = null;
    target.activityReview2Showpws = null;
    target.activityReview2Reshowpws = null;

    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    ((TextView) repasswordView).removeTextChangedListener(repasswordTextWatcher);
    repasswordTextWatcher = null;
    repasswordView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    showpwsView.setOnClickListener(null);
    showpwsView = null;
    reshowpwsView.setOnClickListener(null);
    reshowpwsView = null;

    // The base unbind runs last, after every listener added here is gone.
    super.unbind();
  }
}

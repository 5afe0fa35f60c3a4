/*
 * Connects PasswordChageActivity's annotated fields and handlers to the layout's views and later
 * detaches them. The constructor looks up each required view by id, casts it into the matching
 * activity field and attaches listeners: text watchers on both password fields that call
 * OnTextChaged, and debouncing click listeners on the next button and both eye icons that call
 * onClick. It keeps its own references to those views and watchers so unbind can remove exactly
 * the listeners it added, after nulling the activity's fields.
 */
package com.ixtevan.shao.view.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class PasswordChageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private PasswordChageActivity target;

  /**
   * Kept so unbind can detach the watcher even after the activity's field has been nulled.
   */
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View repasswordView;
  private TextWatcher repasswordTextWatcher;
  private View nextView;
  private View showpwsView;
  private View reshowpwsView;

  @UiThread
  public PasswordChageActivity_ViewBinding(PasswordChageActivity target) {
    // Uses the window's decor view as the source, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChageActivity_ViewBinding(final PasswordChageActivity target, View source) {
    // The base class binds its own views first from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
    target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
    repasswordView = view;
    repasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(repasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
    nextView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // before it re-enables itself, and passes the clicked view through doClick to onClick.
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener removals below use this object's own view references, not these fields, so they
    // still work after the fields are nulled.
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

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}

/*
 * Wires the views of a screen with a verification-code field, a timer text, two password fields
 * with show buttons, a next button and a back button into the fields and handlers of a
 * ReviewPassword2Activity. The constructor looks up each view by ID, stores it on the target, and
 * attaches text watchers that call the target's OnTextChaged and debounced click listeners that
 * call its onClick. The views and watchers are kept in this object so unbind can detach the same
 * listener instances later. The constructor must run first, and unbind may succeed only once.
 */
package com.ixtevan.shao.view.activity.login;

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

/**
 * Extends the base binding so that super(target, source) and super.unbind() also bind and clear
 * the fields the base activity declares.
 */
public class ReviewPassword2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ReviewPassword2Activity target;

  /**
   * Holds the views and watchers so that unbind can detach them, since the target's own fields are
   * nulled first.
   */
  private View vcodeEditView;
  private TextWatcher vcodeEditTextWatcher;
  private View timeTextView;
  private TextWatcher timeTextTextWatcher;
  private View passwordEditView;
  private TextWatcher passwordEditTextWatcher;
  private View showpwsImgView;
  private View repasswordEditView;
  private TextWatcher repasswordEditTextWatcher;
  private View reshowpwsImgView;
  private View nextTextView;
  private View backView;

  @UiThread
  public ReviewPassword2Activity_ViewBinding(ReviewPassword2Activity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPassword2Activity_ViewBinding(final ReviewPassword2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required-view lookups throw if the ID is absent from source, and put the
    // quoted description in the error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_review2_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_review2_vcode, "field 'vcodeEdit' and method 'OnTextChaged'");
    target.vcodeEdit = Utils.castView(view, R.id.activity_review2_vcode, "field 'vcodeEdit'", AppCompatEditText.class);
    vcodeEditView = view;
    // Only onTextChanged is forwarded, and its arguments are dropped, so the target cannot tell
    // from the call which of the four watched fields changed.
    vcodeEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(vcodeEditTextWatcher);
    // The timer text gets both a click handler and a text watcher, so changing its text from code
    // also triggers OnTextChaged.
    view = Utils.findRequiredView(source, R.id.activity_review2_time, "field 'timeText', method 'onClick', and method 'OnTextChaged'");
    target.timeText = Utils.castView(view, R.id.activity_review2_time, "field 'timeText'", TextView.class);
    timeTextView = view;
    // Butter Knife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    timeTextTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(timeTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordEditView = view;
    passwordEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_showpws, "field 'showpwsImg' and method 'onClick'");
    target.showpwsImg = Utils.castView(view, R.id.activity_review2_showpws, "field 'showpwsImg'", ImageView.class);
    showpwsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
    target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
    repasswordEditView = view;
    repasswordEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(repasswordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_reshowpws, "field 'reshowpwsImg' and method 'onClick'");
    target.reshowpwsImg = Utils.castView(view, R.id.activity_review2_reshowpws, "field 'reshowpwsImg'", ImageView.class);
    reshowpwsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
    nextTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no target field; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.activity_review2_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before nulling the field, so a second unbind finds null and throws.
    ReviewPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's references, so the activity no longer points at the views after
    // unbinding.
    target.titleText = null;
    target.vcodeEdit = null;
    target.timeText = null;
    target.passwordEdit = null;
    target.showpwsImg = null;
    target.repasswordEdit = null;
    target.reshowpwsImg = null;
    target.nextText = null;

    ((TextView) vcodeEditView).removeTextChangedListener(vcodeEditTextWatcher);
    vcodeEditTextWatcher = null;
    vcodeEditView = null;
    timeTextView.setOnClickListener(null);
    ((TextView) timeTextView).removeTextChangedListener(timeTextTextWatcher);
    timeTextTextWatcher = null;
    timeTextView = null;
    ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditView = null;
    showpwsImgView.setOnClickListener(null);
    showpwsImgView = null;
    ((TextView) repasswordEditView).removeTextChangedListener(repasswordEditTextWatcher);
    repasswordEditTextWatcher = null;
    repasswordEditView = null;
    reshowpwsImgView.setOnClickListener(null);
    reshowpwsImgView = null;
    nextTextView.setOnClickListener(null);
    nextTextView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class is cleared last, after this class has released its own views and listeners.
    super.unbind();
  }
}

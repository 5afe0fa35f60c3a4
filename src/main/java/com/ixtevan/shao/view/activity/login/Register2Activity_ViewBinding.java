/*
 * Connects the views of Register2Activity's layout to its fields and forwards their events. Clicks
 * on back, time, showpws and next go to onClick through debouncing listeners. Every edit to the
 * code and password fields calls OntextChaged. Each view and text watcher is kept so that unbind
 * can detach exactly what was attached. unbind also clears the activity's view fields, and calling
 * it a second time throws.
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

public class Register2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A non-null value means the bindings are active. unbind sets it to null and uses that to detect
   * a second call.
   */
  private Register2Activity target;

  private View backView;

  /**
   * The watcher instances are held so that unbind can remove the same objects it added.
   */
  private TextWatcher vcodeTextWatcher;

  private View vcodeView;

  private View timeView;

  private TextWatcher passwordTextWatcher;

  private View passwordView;

  private View showpwsView;

  private View nextView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    // The base binding attaches its own views first, then this class binds the register-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source. The description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.activity_register2_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.activity_register2_back, "field 'backImg'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_register2_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register2_vcode, "field 'vcodeEdit' and method 'OntextChaged'");
    target.vcodeEdit = Utils.castView(view, R.id.activity_register2_vcode, "field 'vcodeEdit'", AppCompatEditText.class);
    vcodeView = view;
    // Only onTextChanged forwards, so the activity re-checks both fields after each character
    // change.
    vcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OntextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(vcodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register2_time, "field 'timeText' and method 'onClick'");
    target.timeText = Utils.castView(view, R.id.activity_register2_time, "field 'timeText'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register2_password, "field 'passwordEdit' and method 'OntextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_register2_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OntextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register2_showpws, "field 'showpwsImg' and method 'onClick'");
    target.showpwsImg = Utils.castView(view, R.id.activity_register2_showpws, "field 'showpwsImg'", ImageView.class);
    showpwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_register2_next, "field 'nextText'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    // A second unbind call fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing views that belong to the released
    // layout.
    target.backImg = null;
    target.titleText = null;
    target.vcodeEdit = null;
    target.timeText = null;
    target.passwordEdit = null;
    target.showpwsImg = null;
    target.nextText = null;

    // Each listener is removed before the stored view reference is dropped, so the views no longer
    // call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) vcodeView).removeTextChangedListener(vcodeTextWatcher);
    vcodeTextWatcher = null;
    vcodeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    showpwsView.setOnClickListener(null);
    showpwsView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}

/*
 * Binds MyBaseDescActivity's editor and counter views and wraps onTextchage in a TextWatcher so it
 * runs on every text change. unbind nulls the fields and removes that watcher, and can be called
 * only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyBaseDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBaseDescActivity target;

  private View baseDescEditView;

  /**
   * Kept so unbind can remove this exact watcher instance.
   */
  private TextWatcher baseDescEditTextWatcher;

  @UiThread
  public MyBaseDescActivity_ViewBinding(MyBaseDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseDescActivity_ViewBinding(final MyBaseDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The editor is both a field and a listener target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.base_desc_edit, "field 'baseDescEdit' and method 'onTextchage'");
    target.baseDescEdit = Utils.castView(view, R.id.base_desc_edit, "field 'baseDescEdit'", EditText.class);
    baseDescEditView = view;
    baseDescEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextchage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(baseDescEditTextWatcher);
    target.baseDescText = Utils.findRequiredViewAsType(source, R.id.base_desc_text, "field 'baseDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBaseDescActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled the watcher is removed from the saved view, so later edits
    // cannot call onTextchage on an unbound activity.
    target.baseDescEdit = null;
    target.baseDescText = null;

    ((TextView) baseDescEditView).removeTextChangedListener(baseDescEditTextWatcher);
    baseDescEditTextWatcher = null;
    baseDescEditView = null;

    super.unbind();
  }
}

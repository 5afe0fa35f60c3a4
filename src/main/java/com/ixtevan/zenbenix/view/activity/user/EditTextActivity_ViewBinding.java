/*
 * Binds EditTextActivity's single EditText field from the layout by id, and fails if the view is
 * missing or is not an EditText. unbind clears that field again.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class EditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditTextActivity target;

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_edittext_editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTextActivity target = this.target;
    // A second unbind throws here. The field is cleared before the base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    super.unbind();
  }
}

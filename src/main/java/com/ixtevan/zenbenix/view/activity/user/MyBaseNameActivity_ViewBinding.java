/*
 * Binds the base_name_edit view of MyBaseNameActivity to its nameEdit field and forwards every
 * text change to the activity's onTextchage method, then undoes both in unbind. The one-argument
 * constructor uses the activity window's decor view as the search root for the two-argument one.
 * The watcher and the view are kept in fields so unbind can detach exactly the instance that was
 * attached. unbind may run only once, because a second call finds target cleared and throws.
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

public class MyBaseNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBaseNameActivity target;

  private View nameEditView;
  private TextWatcher nameEditTextWatcher;

  @UiThread
  public MyBaseNameActivity_ViewBinding(MyBaseNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseNameActivity_ViewBinding(final MyBaseNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no base_name_edit
    // view, so a missing id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.base_name_edit, "field 'nameEdit' and method 'onTextchage'");
    target.nameEdit = Utils.castView(view, R.id.base_name_edit, "field 'nameEdit'", EditText.class);
    nameEditView = view;
    // Only onTextChanged forwards to the activity, so onTextchage runs once per edit, before the
    // Editable settles; the other two callbacks are deliberately empty.
    nameEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  public void unbind() {
    MyBaseNameActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;

    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;

    super.unbind();
  }
}

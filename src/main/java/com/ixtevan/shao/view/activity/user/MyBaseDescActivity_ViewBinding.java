/*
 * Connects MyBaseDescActivity to its layout by looking up the edit and count views by id and
 * assigning them to the activity's fields. It also forwards every text change of the edit field to
 * onTextchage. unbind undoes this by clearing the fields and removing the watcher, and it may run
 * only once.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class MyBaseDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBaseDescActivity target;

  private View baseDescEditView;
  private TextWatcher baseDescEditTextWatcher;

  @UiThread
  public MyBaseDescActivity_ViewBinding(MyBaseDescActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseDescActivity_ViewBinding(final MyBaseDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id.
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
    // A second call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDescEdit = null;
    target.baseDescText = null;

    ((TextView) baseDescEditView).removeTextChangedListener(baseDescEditTextWatcher);
    baseDescEditTextWatcher = null;
    baseDescEditView = null;

    super.unbind();
  }
}

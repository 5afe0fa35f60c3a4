/*
 * Binds the text-edit screen's input and counter views to the activity and forwards each change to
 * the input to the activity's onTextChage. unbind() removes the watcher and clears the fields, and
 * may run only once.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamEditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamEditTextActivity target;

  private View editEdittextView;

  private TextWatcher editEdittextTextWatcher;

  @UiThread
  public TeamEditTextActivity_ViewBinding(TeamEditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamEditTextActivity_ViewBinding(final TeamEditTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The input is kept as a plain View so unbind() can cast it back to TextView, which owns
    // add/removeTextChangedListener.
    view = Utils.findRequiredView(source, R.id.team_edit_text_edittext, "field 'editEdittext' and method 'onTextChage'");
    target.editEdittext = Utils.castView(view, R.id.team_edit_text_edittext, "field 'editEdittext'", EditText.class);
    editEdittextView = view;
    // Only onTextChanged forwards; the other two callbacks are empty. It fires on every change,
    // including text set in code such as the starting content.
    editEdittextTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editEdittextTextWatcher);
    target.editLenthtext = Utils.findRequiredViewAsType(source, R.id.team_edit_text_lenthtext, "field 'editLenthtext'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamEditTextActivity target = this.target;
    // A repeated unbind() throws here. Otherwise the stored watcher is detached from the input
    // before both references are dropped, so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEdittext = null;
    target.editLenthtext = null;

    ((TextView) editEdittextView).removeTextChangedListener(editEdittextTextWatcher);
    editEdittextTextWatcher = null;
    editEdittextView = null;

    super.unbind();
  }
}

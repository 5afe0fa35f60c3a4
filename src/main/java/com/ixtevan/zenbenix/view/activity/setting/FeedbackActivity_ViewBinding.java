/*
 * Binds the feedback screen's two text inputs onto the activity's fields and clears them again on
 * unbind. The lookup root is the window's decor view unless a root is passed in. The base binding
 * is built first and unbound last, so its views are set before these and released after them.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {

  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.feenbackContentEdit = Utils.findRequiredViewAsType(source, R.id.feenback_contentEdit, "field 'feenbackContentEdit'", EditText.class);
    target.feenbackPhoneEdit = Utils.findRequiredViewAsType(source, R.id.feenback_phoneEdit, "field 'feenbackPhoneEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feenbackContentEdit = null;
    target.feenbackPhoneEdit = null;

    super.unbind();
  }
}

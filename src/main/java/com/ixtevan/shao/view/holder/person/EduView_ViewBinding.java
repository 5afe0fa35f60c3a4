/*
 * Fills an EduView's four fields from a source view and clears them on unbind; the three text
 * views are checked against TextView, while the divider only has to exist.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class EduView_ViewBinding implements Unbinder {
  private EduView target;

  @UiThread
  public EduView_ViewBinding(EduView target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.user_profile_education_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_education_name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_education_message, "field 'message'", TextView.class);
    // findRequiredView checks presence only, with no class check, matching the field's View type.
    target.line = Utils.findRequiredView(source, R.id.user_profile_education_line, "field 'line'");
  }

  @Override
  @CallSuper public void unbind() {
    EduView target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.name = null;
    target.message = null;
    target.line = null;
  }
}

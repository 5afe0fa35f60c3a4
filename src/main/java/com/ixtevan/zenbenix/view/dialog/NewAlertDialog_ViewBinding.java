/*
 * ButterKnife binder for NewAlertDialog, reached through ButterKnife.bind in builder. The
 * constructor looks up each view by id in the inflated layout and assigns it to the matching
 * dialog field, and unbind sets those fields back to null.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class NewAlertDialog_ViewBinding implements Unbinder {
  private NewAlertDialog target;

  @UiThread
  public NewAlertDialog_ViewBinding(NewAlertDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.cvAlert = Utils.findRequiredViewAsType(source, R.id.cv_alert, "field 'cvAlert'", CardView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlertDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvMsg = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.cvAlert = null;
    target.etContent = null;
  }
}

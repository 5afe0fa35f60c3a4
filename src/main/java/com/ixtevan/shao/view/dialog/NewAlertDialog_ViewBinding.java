/*
 * Binds the alert's five view fields by id from an inflated layout and clears them again on
 * unbind. Each lookup requires the view to exist and to have the stated type.
 */
package com.ixtevan.shao.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class NewAlertDialog_ViewBinding implements Unbinder {
  private NewAlertDialog target;

  @UiThread
  public NewAlertDialog_ViewBinding(NewAlertDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that exception message.
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.cvAlert = Utils.findRequiredViewAsType(source, R.id.cv_alert, "field 'cvAlert'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlertDialog target = this.target;
    // Because target is nulled below, a second unbind() throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvMsg = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.cvAlert = null;
  }
}

/*
 * ButterKnife binder for SecurityCodeDialog. It assigns editMsg and imageSecurityCode from the
 * layout and sets debounced click listeners on the captcha image and the cancel and ok views, all
 * of which forward to SecurityCodeDialog.onClick. It keeps those three views in its own fields so
 * that unbind can detach their listeners and clear the dialog's fields.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SecurityCodeDialog_ViewBinding implements Unbinder {
  private SecurityCodeDialog target;

  private View tvCancelView;

  private View tvOkView;

  private View imageSecurityCodeView;

  @UiThread
  public SecurityCodeDialog_ViewBinding(final SecurityCodeDialog target, View source) {
    this.target = target;

    View view;
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'editMsg'", EditText.class);
    // The image view is looked up once and serves both as a field value and as a click target,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.image_security_code, "field 'imageSecurityCode' and method 'onClick'");
    target.imageSecurityCode = Utils.castView(view, R.id.image_security_code, "field 'imageSecurityCode'", ImageView.class);
    imageSecurityCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and ok have no fields in the dialog; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMsg = null;
    target.imageSecurityCode = null;

    // Removing the listeners stops clicks from reaching a dialog whose view fields have been
    // cleared.
    imageSecurityCodeView.setOnClickListener(null);
    imageSecurityCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

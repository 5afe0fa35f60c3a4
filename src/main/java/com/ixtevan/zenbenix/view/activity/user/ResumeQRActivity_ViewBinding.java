/*
 * Binds ResumeQRActivity's completeness text and confirm button after the base binding, forwards
 * confirm clicks to its no-argument onClick, and releases both on unbind.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ResumeQRActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResumeQRActivity target;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View view2131296908;

  @UiThread
  public ResumeQRActivity_ViewBinding(ResumeQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeQRActivity_ViewBinding(final ResumeQRActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textResumeQrCompleteness = Utils.findRequiredViewAsType(source, R.id.text_resume_qr_completeness, "field 'textResumeQrCompleteness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_resume_qr_confirm, "method 'onClick'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeQRActivity target = this.target;
    // unbind may run only once. target is nulled before the views are cleared, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textResumeQrCompleteness = null;

    view2131296908.setOnClickListener(null);
    view2131296908 = null;

    super.unbind();
  }
}

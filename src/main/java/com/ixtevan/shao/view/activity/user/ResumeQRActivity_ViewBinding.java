/*
 * Binds the resume QR screen's completeness text and wires its confirm button to the activity's
 * no-argument onClick. The button is kept in a field so that unbind can detach its listener and
 * clear it along with the text field.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class ResumeQRActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResumeQRActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View butResumeQrConfirm;

  @UiThread
  public ResumeQRActivity_ViewBinding(ResumeQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeQRActivity_ViewBinding(final ResumeQRActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textResumeQrCompleteness = Utils.findRequiredViewAsType(source, R.id.text_resume_qr_completeness, "field 'textResumeQrCompleteness'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but_resume_qr_confirm, "method 'onClick'");
    butResumeQrConfirm = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textResumeQrCompleteness = null;

    // Clearing the listener drops the anonymous class's hold on the activity captured as the final
    // target parameter.
    butResumeQrConfirm.setOnClickListener(null);
    butResumeQrConfirm = null;

    super.unbind();
  }
}

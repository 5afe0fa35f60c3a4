/*
 * Connects DispatchActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it directly into the activity's package-visible
 * fields. It fails with the quoted field description if a required view is missing or has the
 * wrong type. The three clickable views each get a debouncing listener that forwards to
 * DispatchActivity.onClick. They are also kept here so unbind can detach them. unbind clears
 * everything and may be called only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. Null afterwards marks the binding as released.
   */
  private DispatchActivity target;

  private View resumeLayoutView;
  private View idnumLayoutView;
  private View isopenTextView;

  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // Uses the window's decor view as the search root, so the views must already be part of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resumeFinishText = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_finish, "field 'resumeFinishText'", TextView.class);
    target.resumeIsfinishImg = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_isfinishImg, "field 'resumeIsfinishImg'", ImageView.class);
    // One lookup serves both the field and the click listener. The same View instance is cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.dispatch_resume_layout, "field 'resumeLayout' and method 'onClick'");
    target.resumeLayout = Utils.castView(view, R.id.dispatch_resume_layout, "field 'resumeLayout'", LinearLayout.class);
    resumeLayoutView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post. This guards the handlers against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idnumFinishText = Utils.findRequiredViewAsType(source, R.id.dispatch_idnum_finish, "field 'idnumFinishText'", TextView.class);
    target.idnumIsfinishImg = Utils.findRequiredViewAsType(source, R.id.dispatch_idnum_isfinishImg, "field 'idnumIsfinishImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dispatch_idnum_layout, "field 'idnumLayout' and method 'onClick'");
    target.idnumLayout = Utils.castView(view, R.id.dispatch_idnum_layout, "field 'idnumLayout'", LinearLayout.class);
    idnumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_isopenText, "field 'isopenText' and method 'onClick'");
    target.isopenText = Utils.castView(view, R.id.dispatch_isopenText, "field 'isopenText'", TextView.class);
    isopenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind throws here instead of silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resumeFinishText = null;
    target.resumeIsfinishImg = null;
    target.resumeLayout = null;
    target.idnumFinishText = null;
    target.idnumIsfinishImg = null;
    target.idnumLayout = null;
    target.isopenText = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released activity.
    resumeLayoutView.setOnClickListener(null);
    resumeLayoutView = null;
    idnumLayoutView.setOnClickListener(null);
    idnumLayoutView = null;
    isopenTextView.setOnClickListener(null);
    isopenTextView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Connects DispatchActivity's annotated view fields to views found under a source view. It sends
 * clicks on the resume row, the identity row and the open text to the activity's onClick. The
 * constructor fills every field and keeps each clickable view in a private field, so unbind can
 * later detach its listener. unbind then nulls the activity's fields and the saved views before
 * calling the base binding's unbind.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchActivity target;

  private View view2131689832;

  private View view2131689835;

  private View view2131689837;

  /**
   * Uses the window's decor view as the search root, so the activity must already hold its layout
   * views.
   */
  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    // The base binding receives the same target and source first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.resumeFinishText = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_finish, "field 'resumeFinishText'", TextView.class);
    target.resumeIsfinishImg = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_isfinishImg, "field 'resumeIsfinishImg'", ImageView.class);
    // Clickable views are looked up once, cast for the field, and kept in view2131689832 so that
    // unbind reaches the same instance.
    view = Utils.findRequiredView(source, R.id.dispatch_resume_layout, "field 'resumeLayout' and method 'onClick'");
    target.resumeLayout = Utils.castView(view, R.id.dispatch_resume_layout, "field 'resumeLayout'", LinearLayout.class);
    view2131689832 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press reaches onClick once. All
    // three listeners forward to the same onClick, which switches on the view id.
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
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_isopenText, "field 'isopenText' and method 'onClick'");
    target.isopenText = Utils.castView(view, R.id.dispatch_isopenText, "field 'isopenText'", TextView.class);
    view2131689837 = view;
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
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resumeFinishText = null;
    target.resumeIsfinishImg = null;
    target.resumeLayout = null;
    target.idnumFinishText = null;
    target.idnumIsfinishImg = null;
    target.idnumLayout = null;
    target.isopenText = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // activity.
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689837.setOnClickListener(null);
    view2131689837 = null;

    super.unbind();
  }
}

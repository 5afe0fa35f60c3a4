/*
 * Connects WorkUndergoActivity's annotated fields and its onClick to views from the layout using
 * ButterKnife helpers. Construction looks up each required view, casts it to the field's type, and
 * wraps the start-time, end-time and delete views in debounced listeners. unbind reverses all of
 * this once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class WorkUndergoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkUndergoActivity target;

  /**
   * view7f090df3, view7f090cb6 and view7f090c98 keep the three clickable views so that unbind can
   * detach their listeners after the target's fields are cleared.
   */
  private View view7f090df3;

  private View view7f090cb6;

  private View view7f090c98;

  @UiThread
  public WorkUndergoActivity_ViewBinding(WorkUndergoActivity target) {
    // With no explicit source, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkUndergoActivity_ViewBinding(final WorkUndergoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", EditText.class);
    // This view is both a field and a click source, so it is looked up untyped first and then
    // cast. The description string names both for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", EditText.class);
    view7f090df3 = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another one. It then
    // passes the view to the activity's single onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", EditText.class);
    view7f090cb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumberWords = Utils.findRequiredViewAsType(source, R.id.tv_number_words, "field 'tvNumberWords'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090c98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkUndergoActivity target = this.target;
    // The nulled target marks the binding as released, so a second call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvPosition = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNumberWords = null;
    target.etDescribe = null;
    target.topBatRightText = null;
    target.tvDelete = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity after unbinding.
    view7f090df3.setOnClickListener(null);
    view7f090df3 = null;
    view7f090cb6.setOnClickListener(null);
    view7f090cb6 = null;
    view7f090c98.setOnClickListener(null);
    view7f090c98 = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}

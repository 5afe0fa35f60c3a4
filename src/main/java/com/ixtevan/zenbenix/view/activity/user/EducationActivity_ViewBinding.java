/*
 * Connects EducationActivity's annotated fields to views found by id under a root view. Clicks on
 * the degree, start time, end time and delete views are forwarded to target.onClick through
 * debouncing listeners. Each clickable view is also kept in its own field so that unbind can
 * detach its listener. unbind clears the activity's fields and listeners, then the base bindings,
 * and throws if called a second time.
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

public class EducationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EducationActivity target;

  private View degreeView;

  private View startTimeView;

  private View endTimeView;

  private View deleteView;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // With no root given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    View view;
    // A required lookup fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onClick'");
    target.tvDegree = Utils.castView(view, R.id.tv_degree, "field 'tvDegree'", EditText.class);
    degreeView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not open two
    // pickers or send two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", EditText.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", EditText.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the null check above catches any later call.
    this.target = null;

    target.etSchoolName = null;
    target.tvDegree = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etMajor = null;
    target.topBatRightText = null;
    target.tvDelete = null;

    degreeView.setOnClickListener(null);
    degreeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Connects TaskTypeActivity's annotated view fields and its onClick handler to views found under a
 * root view, and undoes that in unbind. The back and right images both send clicks to the one
 * onClick(View), which then switches on the view id.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.HorWheelView;

public class TaskTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskTypeActivity target;

  private View backView;
  private View rightView;

  @UiThread
  public TaskTypeActivity_ViewBinding(TaskTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTypeActivity_ViewBinding(final TaskTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_task_type_viewpager, "field 'viewpager'", ViewPager.class);
    // Fetched first as a plain View because it serves as both a field and a click source. It is
    // cast afterwards.
    View view = Utils.findRequiredView(source, R.id.activity_task_type_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.activity_task_type_back, "field 'backImg'", ImageView.class);
    // Kept so that unbind can detach the listener after the target fields are cleared.
    backView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_task_type_right, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.activity_task_type_right, "field 'rightImg'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horWheel = Utils.findRequiredViewAsType(source, R.id.activity_task_type_horwheel, "field 'horWheel'", HorWheelView.class);
  }

  @Override
  public void unbind() {
    TaskTypeActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.backImg = null;
    target.rightImg = null;
    target.horWheel = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

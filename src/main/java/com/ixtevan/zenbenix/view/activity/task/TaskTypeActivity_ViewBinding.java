/*
 * Connects TaskTypeActivity to its layout. It finds the pager, the back image, the right image and
 * the wheel by id and stores each one in the activity's fields. It also routes clicks on the two
 * images to the activity's onClick. The two clickable views are kept in fields so that unbind can
 * detach their listeners later.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.HorWheelView;

public class TaskTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskTypeActivity target;

  private View view7f0900ca;

  private View view7f0900cc;

  @UiThread
  public TaskTypeActivity_ViewBinding(TaskTypeActivity target) {
    // With no root view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTypeActivity_ViewBinding(final TaskTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw when the id is missing or has the wrong type,
    // naming the field in the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_task_type_viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_task_type_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.activity_task_type_back, "field 'backImg'", ImageView.class);
    // This view is kept so unbind can remove its click listener.
    view7f0900ca = view;
    // A debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_task_type_right, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.activity_task_type_right, "field 'rightImg'", ImageView.class);
    view7f0900cc = view;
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
    // Clearing target first makes a second call to unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.backImg = null;
    target.rightImg = null;
    target.horWheel = null;

    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;

    // The superclass is unbound only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

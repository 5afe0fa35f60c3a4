/*
 * Binds TaskNotOpenActivity's image and text fields to their layout views by id, using the window
 * decor view when no root is given, and clears both on unbind. A second unbind throws because the
 * target is cleared before the fields.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TaskNotOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskNotOpenActivity target;

  @UiThread
  public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or wrong type ends binding with an exception naming
    // the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskNotOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;

    super.unbind();
  }
}

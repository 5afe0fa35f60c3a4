/*
 * Binds a TaskHallGirdAdapter.ViewHolder to its cell view. The constructor finds the icon image
 * and the name text by id and stores them in the holder, and Utils.findRequiredViewAsType fails if
 * a view is missing or has the wrong type. unbind nulls both fields and drops the holder.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallGirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskHallGirdAdapter.ViewHolder target;

  @UiThread
  public TaskHallGirdAdapter$ViewHolder_ViewBinding(TaskHallGirdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGirdIcon = Utils.findRequiredViewAsType(source, R.id.img_taskhall_gird_icon, "field 'imgGirdIcon'", ImageView.class);
    target.textTaskhallGirdName = Utils.findRequiredViewAsType(source, R.id.text_taskhall_gird_name, "field 'textTaskhallGirdName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallGirdAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGirdIcon = null;
    target.textTaskhallGirdName = null;
  }
}

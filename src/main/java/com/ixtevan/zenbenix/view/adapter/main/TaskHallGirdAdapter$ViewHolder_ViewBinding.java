/*
 * Binds a TaskHallGirdAdapter.ViewHolder to its item layout. The constructor is reached from
 * ButterKnife.bind in the holder's constructor; it looks up the icon and name views by id and
 * casts them, failing with the quoted field name if either is missing. unbind clears both fields
 * and may run only once, since a second call throws.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGirdIcon = null;
    target.textTaskhallGirdName = null;
  }
}

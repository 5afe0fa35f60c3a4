/*
 * Binds a TaskTypeAdapter.TaskTypeViewHolder to its item layout. The constructor is reached from
 * ButterKnife.bind in the holder; it finds the image and text views by id and casts them, throwing
 * with the quoted field name if one is absent. unbind nulls both fields and throws if the bindings
 * were already cleared.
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

public class TaskTypeAdapter$TaskTypeViewHolder_ViewBinding implements Unbinder {
  private TaskTypeAdapter.TaskTypeViewHolder target;

  @UiThread
  public TaskTypeAdapter$TaskTypeViewHolder_ViewBinding(TaskTypeAdapter.TaskTypeViewHolder target,
      View source) {
    this.target = target;

    target.typeImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_type_img, "field 'typeImg'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_type_text, "field 'typeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTypeAdapter.TaskTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.typeText = null;
  }
}

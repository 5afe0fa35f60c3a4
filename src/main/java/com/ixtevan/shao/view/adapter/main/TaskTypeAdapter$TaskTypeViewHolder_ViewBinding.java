/*
 * Binds a TaskTypeAdapter.TaskTypeViewHolder to its row view. The constructor looks up the
 * category image and text by id and stores them in the holder, and the lookup fails if either view
 * is missing or has the wrong type. unbind clears both fields and drops the holder reference.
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
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.typeText = null;
  }
}

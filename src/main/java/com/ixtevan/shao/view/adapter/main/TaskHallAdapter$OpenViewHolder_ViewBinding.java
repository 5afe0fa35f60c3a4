/*
 * Binds a TaskHallAdapter.OpenViewHolder by finding its seek bar and label in the row view, and
 * clears both fields on unbind.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallAdapter$OpenViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.OpenViewHolder target;

  @UiThread
  public TaskHallAdapter$OpenViewHolder_ViewBinding(TaskHallAdapter.OpenViewHolder target,
      View source) {
    this.target = target;

    // The seek bar id is the bare name seekBar, so the open row layout must define it under
    // exactly that name.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.textOpen = Utils.findRequiredViewAsType(source, R.id.text_taskhall_open, "field 'textOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.OpenViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.textOpen = null;
  }
}

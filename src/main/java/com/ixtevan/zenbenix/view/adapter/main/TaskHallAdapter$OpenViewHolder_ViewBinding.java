/*
 * Looks up the seek bar and its label for a TaskHallAdapter.OpenViewHolder by id, and clears both
 * on unbind.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallAdapter$OpenViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.OpenViewHolder target;

  @UiThread
  public TaskHallAdapter$OpenViewHolder_ViewBinding(TaskHallAdapter.OpenViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist under source with the requested types. Otherwise the lookup throws with
    // the quoted field name.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.textOpen = Utils.findRequiredViewAsType(source, R.id.text_taskhall_open, "field 'textOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.OpenViewHolder target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.textOpen = null;
  }
}

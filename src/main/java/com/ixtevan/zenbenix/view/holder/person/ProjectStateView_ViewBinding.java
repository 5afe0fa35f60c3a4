/*
 * Connects a ProjectStateView to its row: the constructor finds the four text views in source and
 * writes them into the holder, and unbind clears them again so the holder no longer references the
 * row's views.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ProjectStateView_ViewBinding implements Unbinder {
  private ProjectStateView target;

  @UiThread
  public ProjectStateView_ViewBinding(ProjectStateView target, View source) {
    // Kept until unbind so the same holder can be cleared later.
    this.target = target;

    target.tv_num_01 = Utils.findRequiredViewAsType(source, R.id.tv_num_01, "field 'tv_num_01'", TextView.class);
    target.tv_num_02 = Utils.findRequiredViewAsType(source, R.id.tv_num_02, "field 'tv_num_02'", TextView.class);
    target.tv_num_03 = Utils.findRequiredViewAsType(source, R.id.tv_num_03, "field 'tv_num_03'", TextView.class);
    target.tv_num_04 = Utils.findRequiredViewAsType(source, R.id.tv_num_04, "field 'tv_num_04'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStateView target = this.target;
    // Nulling target before clearing makes any second call fail here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num_01 = null;
    target.tv_num_02 = null;
    target.tv_num_03 = null;
    target.tv_num_04 = null;
  }
}

/*
 * Connects a TaskHallAdapter.ProjectViewHolder to a job row. The constructor resolves ten views by
 * id and writes them into the holder: type label, big and small images, title, description, price,
 * time, divider, browse count and status icon. unbind reverses this. The holder's layout field is
 * not touched here, because the holder assigns it from the root view itself before binding.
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

public class TaskHallAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.ProjectViewHolder target;

  @UiThread
  public TaskHallAdapter$ProjectViewHolder_ViewBinding(TaskHallAdapter.ProjectViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a job row layout that lacks any of these ids fails when the
    // holder is created rather than at bind time.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    // The divider line is kept as a plain View and is found without a type check.
    target.line = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'line'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.ProjectViewHolder target = this.target;
    // Throws on repeat calls; target is nulled first, so the state flips before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten bound fields are nulled; layout still points at the row view after unbind.
    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.line = null;
    target.adapterBrowse = null;
    target.imgType = null;
  }
}

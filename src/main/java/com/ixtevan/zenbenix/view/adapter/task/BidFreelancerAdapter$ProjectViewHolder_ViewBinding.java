/*
 * Connects a BidFreelancerAdapter.ProjectViewHolder to the views of one project row. The
 * constructor finds ten ids under the source view and stores each in the matching holder field,
 * and unbind clears the same fields. The holder's layout field is not handled here; the holder's
 * own constructor assigns it.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class BidFreelancerAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which marks the binding as cleared.
   */
  private BidFreelancerAdapter.ProjectViewHolder target;

  @UiThread
  public BidFreelancerAdapter$ProjectViewHolder_ViewBinding(
      BidFreelancerAdapter.ProjectViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails with an IllegalStateException naming the
    // field, so the row layout must define all ten ids.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    // The adapter passes these two views to ImageUtil.setProjectStatusImg when it binds a job.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidFreelancerAdapter.ProjectViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding stops holding the holder, and the fields are
    // cleared afterwards.
    this.target = null;

    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.adapterBrowse = null;
    target.imgType = null;
    target.recommentTv = null;
  }
}

/*
 * Connects the view fields of a ProjectViewHolder to views in its inflated row, and releases them
 * on unbind. The constructor finds each of the nine views by id and assigns it to the holder.
 * unbind() forgets the holder and then nulls every one of those fields. A second call to unbind()
 * throws instead of clearing again.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class BidFreelancerAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, non-null from construction until unbind(); its null state marks the binding
   * as released.
   */
  private BidFreelancerAdapter.ProjectViewHolder target;

  @UiThread
  public BidFreelancerAdapter$ProjectViewHolder_ViewBinding(
      BidFreelancerAdapter.ProjectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent from the source
    // view or the view is not of the requested type.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    // The field is named adapterBrowse while its id is adapter_taskhall_project_browse; the field
    // name and the id need not match.
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    // This is the only binding here whose id does not start with adapter_taskhall_project.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidFreelancerAdapter.ProjectViewHolder target = this.target;
    // Guards against a second unbind; the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding stops holding the holder.
    this.target = null;

    // Mirrors the constructor field for field; adding a binding means adding its nulling here too.
    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.adapterBrowse = null;
    target.imgType = null;
  }
}

/*
 * Wires a ProjectViewholder's ten view fields to child views of an inflated item layout, and
 * clears them again on unbind. The constructor looks up each field by its layout id inside source
 * and stores the result on target. unbind drops the target reference first and then nulls every
 * field, so the holder keeps no views afterwards. A binding instance can be unbound once only.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ProjectViewholder_ViewBinding implements Unbinder {
  private ProjectViewholder target;

  /**
   * Runs on the UI thread. Each lookup throws if its id is missing from source, and the typed
   * lookups also throw if the view is not of the given class. The quoted field name appears in
   * that error.
   */
  @UiThread
  public ProjectViewholder_ViewBinding(ProjectViewholder target, View source) {
    this.target = target;

    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    // bottomLine is fetched with no type check, so a view of any View subclass with this id is
    // accepted.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'bottomLine'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
  }

  /**
   * A second call fails: target is null after the first call, so the guard throws
   * IllegalStateException instead of quietly doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind hits the guard, while the nulling below still
    // works on the saved local copy.
    this.target = null;

    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.bottomLine = null;
    target.adapterBrowse = null;
    target.imgType = null;
  }
}

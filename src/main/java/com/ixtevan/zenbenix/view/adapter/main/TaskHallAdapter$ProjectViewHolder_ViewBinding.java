/*
 * Connects fourteen views of a TaskHallAdapter.ProjectViewHolder to its fields by id lookups in
 * the row's root view, and drops each of those references on unbind. The holder's layout field is
 * not touched here; the holder assigns it itself from the root view. Construction happens on the
 * UI thread, and unbind can succeed only once per instance.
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

public class TaskHallAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The project holder being filled. It is null once unbind has run.
   */
  private TaskHallAdapter.ProjectViewHolder target;

  @UiThread
  public TaskHallAdapter$ProjectViewHolder_ViewBinding(TaskHallAdapter.ProjectViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is typed to the field's class. A missing id, or a view of another class, makes
    // construction throw and name the quoted field. The project row layout must therefore keep all
    // of these ids with matching widget types.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectBigImgVip = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImgvip, "field 'adapterTaskhallProjectBigImgVip'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    target.adapterTaskhallProjectVipIcon = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_vipicon, "field 'adapterTaskhallProjectVipIcon'", ImageView.class);
    // The divider line is looked up without a cast because the holder declares it as a plain View.
    target.line = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'line'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.img_taskhall_project_type_forcompany = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type_forcompany, "field 'img_taskhall_project_type_forcompany'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy target to a local, fail if it is already null, then null the field before clearing the
    // views. A repeated call therefore throws instead of silently succeeding.
    TaskHallAdapter.ProjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views reachable through these
    // references.
    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectBigImgVip = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.adapterTaskhallProjectVipIcon = null;
    target.line = null;
    target.adapterBrowse = null;
    target.imgType = null;
    target.recommentTv = null;
    target.img_taskhall_project_type_forcompany = null;
  }
}

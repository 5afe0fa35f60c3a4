/*
 * Fills and clears the fourteen annotated view fields of a ProjectViewholder. The constructor
 * resolves every id inside source and assigns the typed view to the holder; unbind reverses it by
 * nulling the same fields. layout is outside this pairing: the holder's constructor sets it and
 * nothing here touches it.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ProjectViewholder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value means this binding has
   * already been used up.
   */
  private ProjectViewholder target;

  /**
   * source is the row view the holder passed to ButterKnife.bind; each lookup below searches only
   * inside it.
   */
  @UiThread
  public ProjectViewholder_ViewBinding(ProjectViewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view found has another class, so a layout change surfaces when the row is
    // created.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    // bottomLine is fetched as a plain View, so only its presence is checked.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'bottomLine'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.adapterTaskhallProjectBigImgVip = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImgvip, "field 'adapterTaskhallProjectBigImgVip'", ImageView.class);
    target.adapterTaskhallProjectVipIcon = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_vipicon, "field 'adapterTaskhallProjectVipIcon'", ImageView.class);
    target.img_taskhall_project_type_forcompany = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type_forcompany, "field 'img_taskhall_project_type_forcompany'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectViewholder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even if the holder object
    // outlives them.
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
    target.recommentTv = null;
    target.adapterTaskhallProjectBigImgVip = null;
    target.adapterTaskhallProjectVipIcon = null;
    target.img_taskhall_project_type_forcompany = null;
  }
}

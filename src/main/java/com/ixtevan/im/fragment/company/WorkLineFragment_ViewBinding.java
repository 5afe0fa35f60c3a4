/*
 * Looks up ten views in the given root view by resource id and stores each one in a field of the
 * WorkLineFragment, then clears those fields again in unbind. The constructor must run on the UI
 * thread after the fragment's layout is inflated. The target reference is nulled on the first
 * unbind, so a second call throws.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.workconsole.WorkLineAppStoreView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineManagerViewNew;
import com.ixtevan.zenbenix.view.workconsole.WorkLineNoticeView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineNotifycationView;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class WorkLineFragment_ViewBinding implements Unbinder {
  private WorkLineFragment target;

  @UiThread
  public WorkLineFragment_ViewBinding(WorkLineFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
    // absent from source or the view is not of the given class, so every id here must exist in the
    // inflated layout.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.worklineNotice = Utils.findRequiredViewAsType(source, R.id.workline_notice, "field 'worklineNotice'", WorkLineNoticeView.class);
    target.worklineAppStore = Utils.findRequiredViewAsType(source, R.id.workline_app_store, "field 'worklineAppStore'", WorkLineAppStoreView.class);
    target.worklinManager = Utils.findRequiredViewAsType(source, R.id.worklin_manager, "field 'worklinManager'", WorkLineManagerViewNew.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.worklineNotify = Utils.findRequiredViewAsType(source, R.id.workline_notify, "field 'worklineNotify'", WorkLineNotifycationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above
    // instead of running twice.
    this.target = null;

    // Dropping each view reference means the fragment no longer holds views from its old hierarchy
    // after unbind.
    target.avatar = null;
    target.rlTitle = null;
    target.worklineNotice = null;
    target.worklineAppStore = null;
    target.worklinManager = null;
    target.txtName = null;
    target.txtCompanyName = null;
    target.txtIntegral = null;
    target.framelayout = null;
    target.worklineNotify = null;
  }
}

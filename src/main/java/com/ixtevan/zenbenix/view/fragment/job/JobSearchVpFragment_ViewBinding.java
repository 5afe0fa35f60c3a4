/*
 * Fills JobSearchVpFragment's pager, tab strip, select bar and swipe-refresh fields from its
 * inflated layout, and nulls them again in unbind. Every lookup is required and type-checked, so a
 * missing id or a view of the wrong class fails here in the constructor instead of later in the
 * fragment.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.JobSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.job.JobSelectViewGroup;

public class JobSearchVpFragment_ViewBinding implements Unbinder {
  private JobSearchVpFragment target;

  @UiThread
  public JobSearchVpFragment_ViewBinding(JobSearchVpFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.sticky_id_tab, "field 'mTabView'", TabLayout.class);
    target.mSelectViewGroup = Utils.findRequiredViewAsType(source, R.id.v_select_group, "field 'mSelectViewGroup'", JobSelectViewGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", JobSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchVpFragment target = this.target;
    // A second unbind throws because the first one set target to null, so the fragment's fields
    // are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
    target.mSelectViewGroup = null;
    target.mSwipeRefreshLayout = null;
  }
}

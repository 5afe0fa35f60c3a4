/*
 * Binds JobFragment's annotated view fields to views found by id in the inflated layout, and wires
 * the title bar click to JobFragment.onClick. unbind() reverses this. Each required lookup throws
 * if the id is missing or the view has the wrong type, and the exception message names the field.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.job.JobSelectViewGroup;
import com.ixtevan.zenbenix.widget.job.JobTitleBar;
import com.ixtevan.zenbenix.widget.viewpager.LoopViewPager;
import com.ixtevan.zenbenix.widget.viewpager.indicator.CirclePageIndicator;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  /**
   * Keeps the title bar view so unbind can remove the click listener set on it.
   */
  private View view2131299329;

  @UiThread
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sticky_id_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.sticky_id_tab, "field 'mTabView'", TabLayout.class);
    target.mSwipeRefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshlayout'", MYSwipeRefreshLayout.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mBannerViewPager'", LoopViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    // The title bar is both a bound field and the click target, so it is found once and then cast
    // to JobTitleBar.
    view = Utils.findRequiredView(source, R.id.titlebar_ll, "field 'mTitleBar' and method 'onClick'");
    target.mTitleBar = Utils.castView(view, R.id.titlebar_ll, "field 'mTitleBar'", JobTitleBar.class);
    view2131299329 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'mBannerView'", RelativeLayout.class);
    target.mSelectViewGroup = Utils.findRequiredViewAsType(source, R.id.v_select_group, "field 'mSelectViewGroup'", JobSelectViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
    target.mSwipeRefreshlayout = null;
    target.mBannerViewPager = null;
    target.mIndicator = null;
    target.mTitleBar = null;
    target.mBannerView = null;
    target.mSelectViewGroup = null;
    target.appBarLayout = null;

    // Removing the listener drops the listener's reference to the fragment.
    view2131299329.setOnClickListener(null);
    view2131299329 = null;
  }
}

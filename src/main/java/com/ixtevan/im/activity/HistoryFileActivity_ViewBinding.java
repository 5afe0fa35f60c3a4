/*
 * Looks up the seven views of HistoryFileActivity by id, assigns them to its annotated fields, and
 * sets those fields back to null on unbind.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.TabLayout;

public class HistoryFileActivity_ViewBinding implements Unbinder {
  private HistoryFileActivity target;

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, which
    // is the case in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target, View source) {
    this.target = target;

    // Each lookup throws when its view is missing or has another type; the quoted field name
    // appears in that error.
    target.scanFile = Utils.findRequiredViewAsType(source, R.id.scan_file, "field 'scanFile'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topBarLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_rightText, "field 'topBatRightText'", TextView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFileActivity target = this.target;
    // Unbinding is allowed once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanFile = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.topBarLeft = null;
    target.topBatTitle = null;
    target.topBatRightText = null;
    target.topBarLayout = null;
  }
}

/*
 * Finds MyFragment's pager, refresh layout and wheel by id, throwing if any is missing. It
 * attaches a debounced click on the back view that calls onClick. unbind() nulls those fields,
 * removes the click listener, and throws if it is called a second time.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.HorWheelView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Holds the back view only so unbind can detach its click listener.
   */
  private View view2131297355;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.horwheel = Utils.findRequiredViewAsType(source, R.id.fragment_my_project_horwheel, "field 'horwheel'", HorWheelView.class);
    view = Utils.findRequiredView(source, R.id.fragment_my_project_back, "method 'onClick'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.refreshLayout = null;
    target.horwheel = null;

    view2131297355.setOnClickListener(null);
    view2131297355 = null;
  }
}

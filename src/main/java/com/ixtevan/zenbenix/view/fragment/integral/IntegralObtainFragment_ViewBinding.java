/*
 * Binds IntegralObtainFragment's pager and tab views from a root view and clears them again on
 * unbind.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.TabLayout;

public class IntegralObtainFragment_ViewBinding implements Unbinder {
  private IntegralObtainFragment target;

  @UiThread
  public IntegralObtainFragment_ViewBinding(IntegralObtainFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong type fails here, and the quoted field
    // name shows which one.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralObtainFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
  }
}

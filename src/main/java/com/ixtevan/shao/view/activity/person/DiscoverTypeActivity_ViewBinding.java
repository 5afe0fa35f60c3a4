package com.ixtevan.shao.view.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DiscoverTypeActivity_ViewBinding implements Unbinder {
  private DiscoverTypeActivity target;

  private View view2131690577;

  @UiThread
  public DiscoverTypeActivity_ViewBinding(DiscoverTypeActivity target) {
    // Looks views up in the whole window, so every bound id must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverTypeActivity_ViewBinding(final DiscoverTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The message
    // names the field so the failure can be traced.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRradio = Utils.findRequiredViewAsType(source, R.id.rg_rradio, "field 'mRradio'", RadioGroup.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onClick'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    // Keeps the clicked view so unbind can detach its listener later.
    view2131690577 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // onClick cannot run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_carousel, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTypeActivity target = this.target;
    // Unbinding is allowed only once. A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRradio = null;
    target.mHorizontalScrollView = null;
    target.mFinishLayout = null;
    target.tvName = null;
    target.imgDown = null;
    target.imgBg = null;

    // Removing the listener drops the view's reference to the activity. After that, the view can
    // outlive it without keeping it in memory.
    view2131690577.setOnClickListener(null);
    view2131690577 = null;
  }
}

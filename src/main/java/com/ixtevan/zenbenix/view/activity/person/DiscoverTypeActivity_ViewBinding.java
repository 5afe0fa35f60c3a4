/*
 * Wires DiscoverTypeActivity's view fields and click handler to a view tree and later releases
 * them. The constructor looks up each id in the source view and assigns it to the matching field.
 * It also gives tv_cancel a debounced listener that calls target.onClick(). unbind nulls those
 * fields and removes the listener, and it may run only once.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;

public class DiscoverTypeActivity_ViewBinding implements Unbinder {
  private DiscoverTypeActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View tvCancelView;

  @UiThread
  public DiscoverTypeActivity_ViewBinding(DiscoverTypeActivity target) {
    // Without an explicit source, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverTypeActivity_ViewBinding(final DiscoverTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong view type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_carousel, "field 'imgBg'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mRradio = Utils.findRequiredViewAsType(source, R.id.rg_rradio, "field 'mRradio'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    DiscoverTypeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgDown = null;
    target.mFinishLayout = null;
    target.mHorizontalScrollView = null;
    target.mRradio = null;
    target.mViewPager = null;
    target.tvName = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

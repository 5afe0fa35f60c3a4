/*
 * Binds ZoneFirstActivity's pager, three guide dots and open button by id, after the base binding
 * has bound its own views from the same source. It also routes clicks on the open button to the
 * activity's onclick. unbind clears the fields, detaches the listener from the saved view, then
 * calls the base unbind; a second call throws.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ZoneFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZoneFirstActivity target;

  private View view2131300319;

  @UiThread
  public ZoneFirstActivity_ViewBinding(ZoneFirstActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneFirstActivity_ViewBinding(final ZoneFirstActivity target, View source) {
    // The base binding runs first; unbind reverses this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager, "field 'viewpager'", ViewPager.class);
    target.guide1Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide1Img, "field 'guide1Img'", ImageView.class);
    target.guide2Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide2Img, "field 'guide2Img'", ImageView.class);
    target.guide3Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide3Img, "field 'guide3Img'", ImageView.class);
    // One lookup serves both the field and the click method, so the description used in a lookup
    // error names both.
    view = Utils.findRequiredView(source, R.id.zone_first_openText, "field 'openText' and method 'onclick'");
    target.openText = Utils.castView(view, R.id.zone_first_openText, "field 'openText'", TextView.class);
    // Saved so unbind can clear the listener after the activity's openText field is nulled.
    view2131300319 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZoneFirstActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guide1Img = null;
    target.guide2Img = null;
    target.guide3Img = null;
    target.openText = null;

    view2131300319.setOnClickListener(null);
    view2131300319 = null;

    super.unbind();
  }
}

/*
 * Binds the ViewPager, the three indicator images and the open button of a ZoneFirstActivity, and
 * routes button clicks to its onclick method. unbind() clears the fields and the click listener,
 * and it can run only once.
 */
package com.ixtevan.shao.view.activity.zone;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class ZoneFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZoneFirstActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View openTextView;

  @UiThread
  public ZoneFirstActivity_ViewBinding(ZoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneFirstActivity_ViewBinding(final ZoneFirstActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager, "field 'viewpager'", ViewPager.class);
    target.guide1Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide1Img, "field 'guide1Img'", ImageView.class);
    target.guide2Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide2Img, "field 'guide2Img'", ImageView.class);
    target.guide3Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide3Img, "field 'guide3Img'", ImageView.class);
    View view;
    // Looked up once as a plain View so the same instance can serve both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.zone_first_openText, "field 'openText' and method 'onclick'");
    target.openText = Utils.castView(view, R.id.zone_first_openText, "field 'openText'", TextView.class);
    openTextView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, which
    // limits repeated server posts from onclick.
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
    // A second unbind() throws instead of touching a listener that has already been removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guide1Img = null;
    target.guide2Img = null;
    target.guide3Img = null;
    target.openText = null;

    // Removing the listener ends the anonymous class's reference to the activity.
    openTextView.setOnClickListener(null);
    openTextView = null;

    super.unbind();
  }
}

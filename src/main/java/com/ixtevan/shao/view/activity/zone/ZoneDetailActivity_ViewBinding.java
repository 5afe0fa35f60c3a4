/*
 * Binds the zone detail screen's views to the fields of a ZoneDetailActivity and clears them
 * again. The constructors look up each view by id in the source view, check its type, and store it
 * on the activity. The parent binding handles its own views first. unbind() clears those fields
 * and then lets the parent clean up; it can run only once per binding.
 */
package com.ixtevan.shao.view.activity.zone;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class ZoneDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the binding as spent.
   */
  private ZoneDetailActivity target;

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target, View source) {
    // The parent binds its views first, before this class fills the fields on the same target.
    super(target, source);

    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.zone_detail_avatarImg, "field 'avatarImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.zone_detail_nameText, "field 'nameText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.zone_detail_followNumText, "field 'followNumText'", TextView.class);
    target.dynamicNumText = Utils.findRequiredViewAsType(source, R.id.zone_detail_dynamicNumText, "field 'dynamicNumText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.zone_detail_followText, "field 'followText'", TextView.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.zone_detail_overviewText, "field 'overviewText'", TextView.class);
    target.overviewLabelText = Utils.findRequiredViewAsType(source, R.id.zone_detail_overviewLabelText, "field 'overviewLabelText'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.zone_detail_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.zone_detail_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZoneDetailActivity target = this.target;
    // A second unbind() fails fast here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.followNumText = null;
    target.dynamicNumText = null;
    target.followText = null;
    target.overviewText = null;
    target.overviewLabelText = null;
    target.tablayout = null;
    target.viewpager = null;

    // The parent is released last, after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Binds ZoneDetailActivity's header views, tab layout and view pager by id with ButterKnife
 * helpers. It first lets the base activity binding bind its own views from the same source. unbind
 * clears these fields, refuses a second call, and then lets the base binding clean up. No click
 * listeners are attached here.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ZoneDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZoneDetailActivity target;

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target, View source) {
    // The base binding runs first, so its fields are set before these. unbind works in the reverse
    // order: it clears its own fields, then calls super.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the named type; the
    // description string is what that error reports.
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
    // Guards against a second unbind; this.target is nulled before the fields so the guard trips
    // on any later call.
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

    // Runs after this class's own fields are cleared, so the base binding cleans up last.
    super.unbind();
  }
}

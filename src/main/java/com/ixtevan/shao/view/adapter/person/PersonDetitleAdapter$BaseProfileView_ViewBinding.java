/*
 * Fills the five view fields of a BaseProfileView holder with views looked up by id in its item
 * view, and clears them again in unbind. The constructor stores the holder before the lookups.
 * unbind nulls that stored reference before clearing the fields, so a second unbind call throws
 * instead of running twice.
 */
package com.ixtevan.shao.view.adapter.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class PersonDetitleAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private PersonDetitleAdapter.BaseProfileView target;

  @UiThread
  public PersonDetitleAdapter$BaseProfileView_ViewBinding(PersonDetitleAdapter.BaseProfileView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another class, so the inflated layout must contain all five ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.imgUserVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetitleAdapter.BaseProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.imgUserVip = null;
    target.name = null;
    target.location = null;
    target.overview = null;
  }
}

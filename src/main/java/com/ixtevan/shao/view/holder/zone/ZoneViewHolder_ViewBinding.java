/*
 * Connects a ZoneViewHolder to its row layout. The constructor looks up each view by id in source,
 * checks its type and assigns it to the holder's package-visible fields; unbind clears those
 * fields again. Every lookup is required, so a layout missing one of the ids fails here at
 * construction rather than later.
 */
package com.ixtevan.shao.view.holder.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ZoneViewHolder_ViewBinding implements Unbinder {
  private ZoneViewHolder target;

  @UiThread
  public ZoneViewHolder_ViewBinding(ZoneViewHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_avatar, "field 'avatarImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_name, "field 'nameText'", TextView.class);
    target.dynamicText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_dynamicText, "field 'dynamicText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_followText, "field 'followText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.dynamicText = null;
    target.followText = null;
    target.layout = null;
  }
}

/*
 * Binds the six child views of a PhoneBookAdapter row holder into its fields by resource id, and
 * unbind clears them. Each lookup checks the view's class and throws if the id is absent, naming
 * the field in the message. A second unbind throws.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PhoneBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneBookAdapter.ViewHolder target;

  @UiThread
  public PhoneBookAdapter$ViewHolder_ViewBinding(PhoneBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // All six ids must exist in the row layout with these classes, or binding throws.
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.imgMemberHerder = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'imgMemberHerder'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPosition = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tvMemberPosition'", TextView.class);
    target.textContastsInvite = Utils.findRequiredViewAsType(source, R.id.text_contasts_invite, "field 'textContastsInvite'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBookAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.imgMemberHerder = null;
    target.tvMemberName = null;
    target.tvMemberPosition = null;
    target.textContastsInvite = null;
    target.rlLayout = null;
  }
}

/*
 * Connects a PersonDetitleAdapter.BaseProfileView holder to the ten views inside its inflated row,
 * and later detaches them. The constructor looks up each view by id in the row and stores it in
 * the matching holder field. unbind clears the stored holder and nulls those same fields. A
 * binding serves one holder, and unbind works only once: a second call throws.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class PersonDetitleAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private PersonDetitleAdapter.BaseProfileView target;

  @UiThread
  public PersonDetitleAdapter$BaseProfileView_ViewBinding(PersonDetitleAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    // Each lookup fails during construction when the id is missing from the row or the view has a
    // different type. line_mayi_web3 is fetched as a plain View, so any type passes.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.imgUserVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
    target.btn_mayi_auth_status = Utils.findRequiredViewAsType(source, R.id.btn_mayi_auth_status, "field 'btn_mayi_auth_status'", Button.class);
    target.line_mayi_web3 = Utils.findRequiredView(source, R.id.line_mayi_web3, "field 'line_mayi_web3'");
    target.tv_has_web3_hint = Utils.findRequiredViewAsType(source, R.id.tv_has_web3_hint, "field 'tv_has_web3_hint'", TextView.class);
    target.btn_web3_status = Utils.findRequiredViewAsType(source, R.id.btn_web3_status, "field 'btn_web3_status'", Button.class);
    target.tv_open_web3 = Utils.findRequiredViewAsType(source, R.id.tv_open_web3, "field 'tv_open_web3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetitleAdapter.BaseProfileView target = this.target;
    // Because target is cleared first, a repeated unbind throws IllegalStateException instead of
    // quietly running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.imgUserVip = null;
    target.name = null;
    target.location = null;
    target.overview = null;
    target.btn_mayi_auth_status = null;
    target.line_mayi_web3 = null;
    target.tv_has_web3_hint = null;
    target.btn_web3_status = null;
    target.tv_open_web3 = null;
  }
}

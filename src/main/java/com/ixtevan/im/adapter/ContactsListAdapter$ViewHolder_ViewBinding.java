/*
 * Binds a ContactsListAdapter.ViewHolder to its views. The constructor finds each required view by
 * id and stores it in the matching holder field, and unbind drops those references.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContactsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsListAdapter.ViewHolder target;

  @UiThread
  public ContactsListAdapter$ViewHolder_ViewBinding(ContactsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has the wrong type; the string names the field
    // in that error.
    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rlMainView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvPhone'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.line = Utils.findRequiredView(source, com.ixtevan.imsdk.R.id.line, "field 'line'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'headView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null. The target is cleared before the
    // fields so the bindings count as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMainView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.checkbox = null;
    target.line = null;
    target.headView = null;
  }
}

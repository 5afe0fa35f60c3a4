/*
 * Finds the catalog header, avatar, name, position and row container of a contact item by resource
 * id and writes them into a ContactsAdapter.ViewHolder. Unbind nulls those five fields and refuses
 * a second call.
 */
package com.ixtevan.im.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ViewHolder target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class; the quoted field
    // name only labels that error.
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.imgMemberHerder = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'imgMemberHerder'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPosition = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tvMemberPosition'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ViewHolder target = this.target;
    // Because the target is cleared before the fields, a repeated unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.imgMemberHerder = null;
    target.tvMemberName = null;
    target.tvMemberPosition = null;
    target.rlLayout = null;
  }
}

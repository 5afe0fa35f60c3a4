/*
 * Fills the five row views of a GroupMemberAdapter.ViewHolder from the row's root view and clears
 * them again on unbind. The constructor throws if any id is missing or points to a view of the
 * wrong type. unbind can run only once, because it nulls target and throws when target is already
 * null.
 */
package com.ixtevan.im.clouder.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {

  private GroupMemberAdapter.ViewHolder target;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.imgMemberHerder = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'imgMemberHerder'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
    target.mCheckboxWarn = Utils.findRequiredViewAsType(source, R.id.checkbox_im_member_warn, "field 'mCheckboxWarn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.imgMemberHerder = null;
    target.tvMemberName = null;
    target.rlLayout = null;
    target.mCheckboxWarn = null;
  }
}

/*
 * Finds the select marker, avatar and name views of a user-selection row by resource id and writes
 * them into a ChuoSelectUserAdapter.ChuoSelectViewHolder; unbind nulls those three fields and the
 * stored target.
 */
package com.ixtevan.im.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.R;

public class ChuoSelectUserAdapter$ChuoSelectViewHolder_ViewBinding implements Unbinder {
  private ChuoSelectUserAdapter.ChuoSelectViewHolder target;

  @UiThread
  public ChuoSelectUserAdapter$ChuoSelectViewHolder_ViewBinding(
      ChuoSelectUserAdapter.ChuoSelectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view is of another class; the
    // quoted field name is used only in that message.
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_select_user_selectImg, "field 'selectImg'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_select_user_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_select_user_nameText, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuoSelectUserAdapter.ChuoSelectViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImg = null;
    target.avatarImg = null;
    target.nameText = null;
  }
}

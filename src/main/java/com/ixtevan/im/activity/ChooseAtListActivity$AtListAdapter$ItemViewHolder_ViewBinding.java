/*
 * Fills each ItemViewHolder field with its view from an inflated row, and clears those fields
 * again when unbinding. The constructor looks up every view by id and stores it on the target
 * holder. unbind nulls the same fields so the holder no longer references the row's views. unbind
 * may run only once; a second call finds the target already cleared and throws.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ChooseAtListActivity$AtListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ChooseAtListActivity.AtListAdapter.ItemViewHolder target;

  @UiThread
  public ChooseAtListActivity$AtListAdapter$ItemViewHolder_ViewBinding(
      ChooseAtListActivity.AtListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view is of another class; the
    // quoted field name goes into that error message.
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'nickNameView'", TextView.class);
    // This id comes from the imsdk R class, not the app's own R.
    target.nameView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.tv_name, "field 'nameView'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusView'", ImageView.class);
    target.iv_choose_status = Utils.findRequiredViewAsType(source, R.id.iv_choose_status, "field 'iv_choose_status'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAtListActivity.AtListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameView = null;
    target.nameView = null;
    target.headView = null;
    target.statusView = null;
    target.iv_choose_status = null;
    target.mainView = null;
  }
}

/*
 * Connects a GroupInforAdapter.ViewHolder to its row view. The constructor looks up the header
 * image and the name text by id and stores them in the holder's fields, and unbind sets those
 * fields back to null so the holder no longer keeps the views.
 */
package com.ixtevan.im.clouder.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class GroupInforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupInforAdapter.ViewHolder target;

  @UiThread
  public GroupInforAdapter$ViewHolder_ViewBinding(GroupInforAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
    target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInforAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJoinHeader = null;
    target.tvJoinNaem = null;
  }
}

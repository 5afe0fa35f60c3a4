/*
 * Binds and releases the two views of a DynamicDetitleAdapter.ViewHolder. The constructor looks up
 * each view by id in the row view and stores it on the holder. unbind clears those fields and
 * drops the holder, so it can run only once.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicDetitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicDetitleAdapter.ViewHolder target;

  @UiThread
  public DynamicDetitleAdapter$ViewHolder_ViewBinding(DynamicDetitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the inflated layout lacks this id or the view there is not
    // of the given class, and the quoted field name appears in that failure message.
    target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
    target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetitleAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJoinHeader = null;
    target.tvJoinNaem = null;
  }
}

/*
 * Binds the five views of one at-list row to the matching fields of an ItemViewHolder, and clears
 * them again on unbind. Binding happens once, in the constructor. The holder owns the views only
 * until unbind releases them.
 */
package com.ixtevan.im.activity.host;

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

public class AtHost$AtListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AtHost.AtListAdapter.ItemViewHolder target;

  @UiThread
  public AtHost$AtListAdapter$ItemViewHolder_ViewBinding(AtHost.AtListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row and casts it to the given class. The quoted
    // text names the field in the error message if the view is missing or of another type.
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'nickNameView'", TextView.class);
    // This id comes from a different module's R class than the other four, so the row layout must
    // carry that module's tv_name id.
    target.nameView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.tv_name, "field 'nameView'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusView'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtHost.AtListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing. Clearing target first means a
    // repeated call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameView = null;
    target.nameView = null;
    target.headView = null;
    target.statusView = null;
    target.mainView = null;
  }
}

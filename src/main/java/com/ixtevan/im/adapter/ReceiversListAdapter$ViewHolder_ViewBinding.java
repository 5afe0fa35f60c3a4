/*
 * Binds the five view fields of a ReceiversListAdapter row holder to views found in an inflated
 * row, and clears them again on unbind. The constructor fills the holder; unbind drops the holder
 * reference and nulls each field, and a second unbind call throws.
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

public class ReceiversListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceiversListAdapter.ViewHolder target;

  @UiThread
  public ReceiversListAdapter$ViewHolder_ViewBinding(ReceiversListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name is used in that error text.
    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rlMainView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvName'", TextView.class);
    // The checkbox id comes from the com.lxj.xpopup R class, not the app's, matching the @BindView
    // on the holder.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'headView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.img_member_status, "field 'statusView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiversListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields means any later unbind call fails the check
    // above.
    this.target = null;

    target.rlMainView = null;
    target.tvName = null;
    target.checkbox = null;
    target.headView = null;
    target.statusView = null;
  }
}

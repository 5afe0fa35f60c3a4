/*
 * Connects the fields of ProjectInformAdapter.ViewHolder to the views of a row, by resource id,
 * and releases them again. The constructor finds each of the eight views inside the source view
 * with ButterKnife's findRequiredViewAsType. That call fails if the id is missing or the view has
 * a different type, and its error message uses the quoted field name. unbind sets the same eight
 * fields back to null. A binding can be released only once.
 */
package com.ixtevan.zenbenix.view.adapter.inform;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.SwipeItemLayout;

public class ProjectInformAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value means the bindings have already been cleared.
   */
  private ProjectInformAdapter.ViewHolder target;

  @UiThread
  public ProjectInformAdapter$ViewHolder_ViewBinding(ProjectInformAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is searched inside source, the row's root view, and is cast to the class given,
    // for example RelativeLayout for rl_layout.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.imgReadState = Utils.findRequiredViewAsType(source, R.id.img_read_state, "field 'imgReadState'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_inform_icon, "field 'imageIcon'", ImageView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_collectl, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.itemContactDelete = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'itemContactDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInformAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, through the local copy.
    this.target = null;

    target.rlLayout = null;
    target.imgReadState = null;
    target.tvName = null;
    target.tvDetails = null;
    target.tvTime = null;
    target.imageIcon = null;
    target.swipeItemLayout = null;
    target.itemContactDelete = null;
  }
}

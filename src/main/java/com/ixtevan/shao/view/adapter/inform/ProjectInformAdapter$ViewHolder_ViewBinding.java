/*
 * Fills the view fields of a ProjectInformAdapter.ViewHolder from an inflated row and later clears
 * them again. The constructor looks up each view by id under the source view and casts it to the
 * field's type. unbind drops the holder and nulls every field it set, so it must run after
 * construction and only once.
 */
package com.ixtevan.shao.view.adapter.inform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.SwipeItemLayout;

public class ProjectInformAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind to mark the bindings as cleared.
   */
  private ProjectInformAdapter.ViewHolder target;

  @UiThread
  public ProjectInformAdapter$ViewHolder_ViewBinding(ProjectInformAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the given class; the
    // quoted field text goes into the error ButterKnife raises when the view is missing or has
    // another type.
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
    // The holder is read into a local and the field is nulled before the views are cleared, so a
    // second unbind call reaches the check and throws instead of clearing twice.
    ProjectInformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

/*
 * Connects a CollectHolder to its row layout. The constructor finds 18 views under source by id
 * and assigns each one to the holder's @BindView field of the same name, and unbind nulls those
 * fields again. The stored target reference shows whether the binding is still live, so the
 * constructor must run before unbind, and unbind is valid only once.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.SwipeItemLayout;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class CollectHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private CollectHolder target;

  /**
   * Main thread only. Every lookup is required: a missing id, or a view that is not of the given
   * class, makes ButterKnife throw IllegalStateException naming the quoted field. The layout must
   * therefore hold the user part, the job part, the swipe container and the delete icon together,
   * even though setData shows only one part at a time.
   */
  @UiThread
  public CollectHolder_ViewBinding(CollectHolder target, View source) {
    this.target = target;

    target.itemContactDelete = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'itemContactDelete'", ImageView.class);
    target.adapterProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterProjectType'", TextView.class);
    target.adapterFavoriteProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_price, "field 'adapterFavoriteProjectPrice'", TextView.class);
    target.adapterProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterProjectTime'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.adapterFavoriteProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_title, "field 'adapterFavoriteProjectTitle'", TextView.class);
    target.adapterFavoriteProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_desc, "field 'adapterFavoriteProjectDesc'", TextView.class);
    target.adapterFavoriteProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_smallImg, "field 'adapterFavoriteProjectSmallImg'", ImageView.class);
    target.adapterFavoriteProjectStatus = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_status, "field 'adapterFavoriteProjectStatus'", TextView.class);
    target.llLayoutFavoriteTask = Utils.findRequiredViewAsType(source, R.id.ll_layout_favorite_task, "field 'llLayoutFavoriteTask'", LinearLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.tagUserSkill = Utils.findRequiredViewAsType(source, R.id.tag_user_skill, "field 'tagUserSkill'", TagListView.class);
    target.llLayoutUser = Utils.findRequiredViewAsType(source, R.id.ll_layout_user, "field 'llLayoutUser'", LinearLayout.class);
    // SwipeItemLayout is checked and cast like the platform views, so item_contact_swipe_collectl
    // must be that widget in the row layout.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_collectl, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. From here on the holder's view
    // fields are null, so setData or any listener that touches them afterwards would get null.
    this.target = null;

    target.itemContactDelete = null;
    target.adapterProjectType = null;
    target.adapterFavoriteProjectPrice = null;
    target.adapterProjectTime = null;
    target.imgType = null;
    target.adapterFavoriteProjectTitle = null;
    target.adapterFavoriteProjectDesc = null;
    target.adapterFavoriteProjectSmallImg = null;
    target.adapterFavoriteProjectStatus = null;
    target.llLayoutFavoriteTask = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvTime = null;
    target.tvUserIntro = null;
    target.tagUserSkill = null;
    target.llLayoutUser = null;
    target.swipeItemLayout = null;
  }
}

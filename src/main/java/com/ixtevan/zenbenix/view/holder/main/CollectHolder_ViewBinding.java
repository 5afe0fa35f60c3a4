/*
 * Connects each bound field of CollectHolder to its view in the row layout and releases them
 * again. The constructor resolves all seventeen ids inside source and fails with an exception
 * naming the field when one is absent or has the wrong type, so setData can use every field of
 * both the job and the user layout without null checks. unbind nulls the same seventeen fields and
 * succeeds only once; a second call throws IllegalStateException because the stored holder is
 * already null. Both are annotated for use on the UI thread.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class CollectHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; becomes null after unbind, which marks the binding as cleared.
   */
  private CollectHolder target;

  /**
   * source is the row's root view and must contain every id below, including those of whichever
   * layout setData will hide.
   */
  @UiThread
  public CollectHolder_ViewBinding(CollectHolder target, View source) {
    this.target = target;

    target.adapterProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterProjectType'", TextView.class);
    target.adapterFavoriteProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_price, "field 'adapterFavoriteProjectPrice'", TextView.class);
    target.adapterProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterProjectTime'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.adapterFavoriteProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_title, "field 'adapterFavoriteProjectTitle'", TextView.class);
    target.adapterFavoriteProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_desc, "field 'adapterFavoriteProjectDesc'", TextView.class);
    target.adapterFavoriteProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_smallImg, "field 'adapterFavoriteProjectSmallImg'", ImageView.class);
    target.adapterFavoriteProjectStatus = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_status, "field 'adapterFavoriteProjectStatus'", TextView.class);
    // Must be a LinearLayout; this container and llLayoutUser are the two groups setData switches
    // between.
    target.llLayoutFavoriteTask = Utils.findRequiredViewAsType(source, R.id.ll_layout_favorite_task, "field 'llLayoutFavoriteTask'", LinearLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    // The view with this id must be the app's TagListView, since setData calls setTags on it.
    target.tagUserSkill = Utils.findRequiredViewAsType(source, R.id.tag_user_skill, "field 'tagUserSkill'", TagListView.class);
    target.llLayoutUser = Utils.findRequiredViewAsType(source, R.id.ll_layout_user, "field 'llLayoutUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once so the check and the clearing use one reference.
    CollectHolder target = this.target;
    // Thrown on a repeat unbind, when this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the holder from keeping the row's views reachable; order
    // does not matter.
    target.adapterProjectType = null;
    target.adapterFavoriteProjectPrice = null;
    target.adapterProjectTime = null;
    target.imgType = null;
    target.recommentTv = null;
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
  }
}

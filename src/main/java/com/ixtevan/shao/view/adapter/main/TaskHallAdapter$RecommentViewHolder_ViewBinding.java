/*
 * Binds a TaskHallAdapter.RecommentViewHolder. Thirteen views of the recommend row are found by id
 * and put into the holder: the add layout, more link, job list, settings panel, its toggle and
 * back texts, modify link, and the position, domain, skill and project-count texts. unbind sets
 * all of them to null. TaskHallAdapter copies five of these text views into its own fields when it
 * binds the row, and unbind clears only the holder's fields, so those copies keep their views.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.RecommentViewHolder target;

  @UiThread
  public TaskHallAdapter$RecommentViewHolder_ViewBinding(TaskHallAdapter.RecommentViewHolder target,
      View source) {
    this.target = target;

    target.rlayoutAdd = Utils.findRequiredViewAsType(source, R.id.rlayout_add, "field 'rlayoutAdd'", RelativeLayout.class);
    // rec_more and rec_recyclerview are the same ids the hot row binds, so both layouts use these
    // names for their more link and list.
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.llayoutRecomment = Utils.findRequiredViewAsType(source, R.id.llayout_adapter_taskhall_recomment, "field 'llayoutRecomment'", LinearLayout.class);
    target.textRecommentSetting = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting, "field 'textRecommentSetting'", TextView.class);
    target.textSettingBack = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting_back, "field 'textSettingBack'", TextView.class);
    target.textModification = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_modification, "field 'textModification'", TextView.class);
    // The position, domain and skill texts are the ones setRecommentUserProfile fills from the
    // user profile.
    target.textCecommentPosition = Utils.findRequiredViewAsType(source, R.id.text_cecomment_position, "field 'textCecommentPosition'", TextView.class);
    target.textDomainA = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_a, "field 'textDomainA'", TextView.class);
    target.textDomainB = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_b, "field 'textDomainB'", TextView.class);
    target.textSkillA = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_a, "field 'textSkillA'", TextView.class);
    target.textSkillB = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_b, "field 'textSkillB'", TextView.class);
    // textProjectNum shows the job count of the recommend data once that data has been set.
    target.textProjectNum = Utils.findRequiredViewAsType(source, R.id.text_cecomment_project_num, "field 'textProjectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.RecommentViewHolder target = this.target;
    // Repeat unbind calls throw here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutAdd = null;
    target.recMore = null;
    target.recRecyclerview = null;
    target.llayoutRecomment = null;
    target.textRecommentSetting = null;
    target.textSettingBack = null;
    target.textModification = null;
    target.textCecommentPosition = null;
    target.textDomainA = null;
    target.textDomainB = null;
    target.textSkillA = null;
    target.textSkillB = null;
    target.textProjectNum = null;
  }
}

/*
 * Resolves thirteen views of a TaskHallAdapter.RecommentViewHolder from the row's root view and
 * nulls them on unbind. They cover the recommendation list, its header links and the profile panel
 * texts. TaskHallAdapter copies five of these text views into its own fields, so unbinding here
 * does not clear those copies.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.RecommentViewHolder target;

  @UiThread
  public TaskHallAdapter$RecommentViewHolder_ViewBinding(
      TaskHallAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    // Each id must be present under source with the requested widget type. Otherwise the lookup
    // throws, naming the quoted field, before any later line runs.
    target.rlayoutAdd = Utils.findRequiredViewAsType(source, R.id.rlayout_add, "field 'rlayoutAdd'", RelativeLayout.class);
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.llayoutRecomment = Utils.findRequiredViewAsType(source, R.id.llayout_adapter_taskhall_recomment, "field 'llayoutRecomment'", LinearLayout.class);
    target.textRecommentSetting = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting, "field 'textRecommentSetting'", TextView.class);
    target.textSettingBack = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting_back, "field 'textSettingBack'", TextView.class);
    target.textModification = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_modification, "field 'textModification'", TextView.class);
    // These five profile text views are the ones the adapter keeps its own references to after
    // binding the recommendation row.
    target.textCecommentPosition = Utils.findRequiredViewAsType(source, R.id.text_cecomment_position, "field 'textCecommentPosition'", TextView.class);
    target.textDomainA = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_a, "field 'textDomainA'", TextView.class);
    target.textDomainB = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_b, "field 'textDomainB'", TextView.class);
    target.textSkillA = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_a, "field 'textSkillA'", TextView.class);
    target.textSkillB = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_b, "field 'textSkillB'", TextView.class);
    target.textProjectNum = Utils.findRequiredViewAsType(source, R.id.text_cecomment_project_num, "field 'textProjectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.RecommentViewHolder target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws here.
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

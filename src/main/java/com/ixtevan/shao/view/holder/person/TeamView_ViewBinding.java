/*
 * Binds TeamView's five fields to views of its row layout and nulls them on unbind. All lookups
 * happen in the constructor against source. unbind clears the target reference before the fields,
 * so one binding can be released only once.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamView_ViewBinding implements Unbinder {
  private TeamView target;

  /**
   * The field order here differs from TeamView's declarations but has no effect, because each
   * lookup is independent. A missing id throws.
   */
  @UiThread
  public TeamView_ViewBinding(TeamView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_team_name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_team_avatar, "field 'avatar'", CircleImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_team_desc, "field 'desc'", TextView.class);
    target.memuber = Utils.findRequiredViewAsType(source, R.id.user_profile_team_memuber, "field 'memuber'", TextView.class);
    // line1 is taken as a plain View with no cast, so a view of any type with this id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.user_profile_team_line1, "field 'line1'");
  }

  /**
   * Throws IllegalStateException if called after an earlier unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.desc = null;
    target.memuber = null;
    target.line1 = null;
  }
}

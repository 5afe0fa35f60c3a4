/*
 * Fills a TeamView's five fields from source in the constructor and nulls them in unbind; target
 * is kept in between and cleared first, so unbind works only once.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamView_ViewBinding implements Unbinder {
  private TeamView target;

  @UiThread
  public TeamView_ViewBinding(TeamView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_team_name, "field 'name'", TextView.class);
    // The cast is to CircleImageView, so a plain ImageView under this id fails with an exception
    // here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_team_avatar, "field 'avatar'", CircleImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_team_desc, "field 'desc'", TextView.class);
    target.memuber = Utils.findRequiredViewAsType(source, R.id.user_profile_team_memuber, "field 'memuber'", TextView.class);
    // line1 is fetched as a plain View with no type check.
    target.line1 = Utils.findRequiredView(source, R.id.user_profile_team_line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.desc = null;
    target.memuber = null;
    target.line1 = null;
  }
}

/*
 * Fills the five annotated MemberView fields from a source view and nulls them on unbind; layout
 * is set by the holder itself and is not touched here.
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

public class MemberView_ViewBinding implements Unbinder {
  private MemberView target;

  @UiThread
  public MemberView_ViewBinding(MemberView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.team_member_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.team_member_name, "field 'name'", TextView.class);
    // creator is bound as a TextView like name and overview; each lookup throws with the quoted
    // field name if the id is missing or of another class.
    target.creator = Utils.findRequiredViewAsType(source, R.id.team_member_creator, "field 'creator'", TextView.class);
    target.ttitle = Utils.findRequiredViewAsType(source, R.id.team_member_title, "field 'ttitle'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.team_member_overview, "field 'overview'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MemberView target = this.target;
    // Once cleared, target stays null, so unbind works exactly once for each binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.creator = null;
    target.ttitle = null;
    target.overview = null;
  }
}

/*
 * Wires the seven EvlsView fields to the views in a source view and releases them on unbind. All
 * lookups run in the constructor in field order; the first missing or mistyped id aborts
 * construction with an exception, leaving the fields before it already assigned.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class EvlsView_ViewBinding implements Unbinder {
  private EvlsView target;

  @UiThread
  public EvlsView_ViewBinding(EvlsView target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_message, "field 'message'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_content, "field 'content'", TextView.class);
    target.jobnameText = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_jobname, "field 'jobnameText'", TextView.class);
    // Requires the view with this id to be a RatingBar; a different widget class fails the type
    // check here.
    target.messageRatingBar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_message_rating, "field 'messageRatingBar'", RatingBar.class);
    // The divider only has to exist; no class is checked.
    target.line = Utils.findRequiredView(source, R.id.user_profile_evaluator_line, "field 'line'");
  }

  @Override
  @CallSuper public void unbind() {
    EvlsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.message = null;
    target.content = null;
    target.jobnameText = null;
    target.messageRatingBar = null;
    target.line = null;
  }
}

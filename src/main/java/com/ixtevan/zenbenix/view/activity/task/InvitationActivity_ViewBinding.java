/*
 * Connects InvitationActivity's topText and recyclerview fields to their views in the layout, and
 * sets them back to null on unbind. The one-argument constructor binds against the window's decor
 * view. Both constructors run the base binding first.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class InvitationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the source or the view has another type; the message names
    // the field.
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.invitation_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
    target.recyclerview = null;

    super.unbind();
  }
}

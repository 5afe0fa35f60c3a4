/*
 * Connects BidFreelancerLookActivity's three view fields to views found by id in the window's
 * decor view. findRequiredViewAsType raises an error naming the field when a view is missing or
 * has the wrong type. unbind sets the fields to null and then lets the superclass unbind.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidFreelancerLookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidFreelancerLookActivity target;

  @UiThread
  public BidFreelancerLookActivity_ViewBinding(BidFreelancerLookActivity target) {
    // With no source given, the lookup uses the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidFreelancerLookActivity_ViewBinding(BidFreelancerLookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bidRecyclerview = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recyclerview, "field 'bidRecyclerview'", RecyclerView.class);
    target.recjobLayout = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recjobLayout, "field 'recjobLayout'", LinearLayout.class);
    target.recjobRecyclerView = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recjob_recyclerView, "field 'recjobRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BidFreelancerLookActivity target = this.target;
    // A second unbind on the same binding fails, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidRecyclerview = null;
    target.recjobLayout = null;
    target.recjobRecyclerView = null;

    // Runs after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}

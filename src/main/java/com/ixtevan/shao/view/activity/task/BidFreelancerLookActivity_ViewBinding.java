/*
 * Binds BidFreelancerLookActivity's three view fields from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor lets BaseActivity_ViewBinding bind its views first, then looks up each id and throws
 * if a view is missing or has the wrong type.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class BidFreelancerLookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidFreelancerLookActivity target;

  @UiThread
  public BidFreelancerLookActivity_ViewBinding(BidFreelancerLookActivity target) {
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
    // unbind may run only once: the target is nulled first, so a second call throws here before
    // super.unbind runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidRecyclerview = null;
    target.recjobLayout = null;
    target.recjobRecyclerView = null;

    super.unbind();
  }
}

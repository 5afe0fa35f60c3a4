/*
 * Binds MyMoreFreelancerActivity's three menu TextViews by id and routes their clicks to its
 * onClick through ButterKnife's DebouncingOnClickListener, which suppresses clicks arriving in
 * quick succession. The one-argument constructor binds against the activity window's decor view.
 * findRequiredView fails with the given field description when a view is absent from the layout,
 * and castView checks the type. unbind clears the target, the activity's fields and each listener,
 * and a second call throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyMoreFreelancerActivity_ViewBinding implements Unbinder {
  private MyMoreFreelancerActivity target;

  /**
   * Views are kept here apart from the activity's fields so unbind can detach their listeners
   * after nulling those fields.
   */
  private View bidTextView;

  private View contractTextView;

  private View deleteTextView;

  @UiThread
  public MyMoreFreelancerActivity_ViewBinding(MyMoreFreelancerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreFreelancerActivity_ViewBinding(final MyMoreFreelancerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_bid, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.my_more_freelancer_bid, "field 'bidText'", TextView.class);
    bidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_contract, "field 'contractText' and method 'onClick'");
    target.contractText = Utils.castView(view, R.id.my_more_freelancer_contract, "field 'contractText'", TextView.class);
    contractTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_delete, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.my_more_freelancer_delete, "field 'deleteText'", TextView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoreFreelancerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidText = null;
    target.contractText = null;
    target.deleteText = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    bidTextView.setOnClickListener(null);
    bidTextView = null;
    contractTextView.setOnClickListener(null);
    contractTextView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
  }
}

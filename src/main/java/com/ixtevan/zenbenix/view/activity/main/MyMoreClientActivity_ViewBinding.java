/*
 * Connects MyMoreClientActivity to its layout. The constructor finds the four menu TextViews by id
 * and stores them in the activity's fields. It attaches a debouncing click listener to each, and
 * every listener forwards to the activity's single onClick, which switches on the view id. The
 * same views are also kept here, so unbind can detach the listeners and clear the references on
 * both sides.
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

public class MyMoreClientActivity_ViewBinding implements Unbinder {
  private MyMoreClientActivity target;

  /**
   * Kept apart from the activity fields so unbind can still remove the listeners after it has
   * nulled those fields.
   */
  private View isPriveteClickView;
  private View bidClickView;
  private View contractClickView;
  private View closeClickView;

  @UiThread
  public MyMoreClientActivity_ViewBinding(MyMoreClientActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreClientActivity_ViewBinding(final MyMoreClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.my_more_client_isprivete, "field 'isPriveteText' and method 'onClick'");
    target.isPriveteText = Utils.castView(view, R.id.my_more_client_isprivete, "field 'isPriveteText'", TextView.class);
    isPriveteClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_bid, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.my_more_client_bid, "field 'bidText'", TextView.class);
    bidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_contract, "field 'contractText' and method 'onClick'");
    target.contractText = Utils.castView(view, R.id.my_more_client_contract, "field 'contractText'", TextView.class);
    contractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_close, "field 'closeText' and method 'onClick'");
    target.closeText = Utils.castView(view, R.id.my_more_client_close, "field 'closeText'", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoreClientActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isPriveteText = null;
    target.bidText = null;
    target.contractText = null;
    target.closeText = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    isPriveteClickView.setOnClickListener(null);
    isPriveteClickView = null;
    bidClickView.setOnClickListener(null);
    bidClickView = null;
    contractClickView.setOnClickListener(null);
    contractClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}

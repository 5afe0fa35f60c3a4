/*
 * Finds ZoneActivity's four annotated views under a root view and routes clicks on the cancel view
 * to ZoneActivity.onClick through a debouncing listener; unbind clears those fields and that
 * listener and can run only once.
 */
package com.ixtevan.shao.view.activity.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ZoneActivity_ViewBinding implements Unbinder {
  private ZoneActivity target;

  private View view2131690283;

  @UiThread
  public ZoneActivity_ViewBinding(ZoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    View view;
    target.zoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.zone_recycler_view, "field 'zoneRecyclerView'", RecyclerView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // Kept so unbind can remove the click listener from this same view.
    view2131690283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneRecyclerView = null;
    target.okTv = null;
    target.cancelTv = null;
    target.titleTv = null;

    // Removes the cancel listener so it no longer calls back into the activity.
    view2131690283.setOnClickListener(null);
    view2131690283 = null;
  }
}

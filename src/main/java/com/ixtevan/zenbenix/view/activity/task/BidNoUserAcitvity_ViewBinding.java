/*
 * Connects BidNoUserAcitvity's empty view, RecyclerView and SwipeRefreshLayout to views found by
 * id in the window's decor view. A missing or mistyped view fails with the field's name. unbind
 * resets all three fields to null, which the activity's response callback checks before updating
 * views.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidNoUserAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private BidNoUserAcitvity target;

  @UiThread
  public BidNoUserAcitvity_ViewBinding(BidNoUserAcitvity target) {
    // Without an explicit source, ids are looked up in the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidNoUserAcitvity_ViewBinding(BidNoUserAcitvity target, View source) {
    super(target, source);

    this.target = target;

    target.empty_parent = Utils.findRequiredViewAsType(source, R.id.empty_parent, "field 'empty_parent'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BidNoUserAcitvity target = this.target;
    // Calling unbind twice fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_parent = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}

/*
 * Finds the SwipeRefreshLayout and the RecyclerView of FundActivity under a root view and assigns
 * them to its fields. unbind() clears those fields before the base binding clears its own views.
 * Both lookups throw an exception if the id is missing or the view has another type.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundActivity target;

  @UiThread
  public FundActivity_ViewBinding(FundActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundActivity_ViewBinding(FundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

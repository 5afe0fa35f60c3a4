/*
 * Binds the bid screen's list and pull-to-refresh views for BidAcitvity on top of the base
 * activity's bindings, and clears them again. The one-argument constructor looks the views up
 * under the window's decor view. unbind may run only once, because a second call finds target null
 * and throws. It clears this class's fields before the base class clears its own.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private BidAcitvity target;

  @UiThread
  public BidAcitvity_ViewBinding(BidAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidAcitvity_ViewBinding(final BidAcitvity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BidAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}

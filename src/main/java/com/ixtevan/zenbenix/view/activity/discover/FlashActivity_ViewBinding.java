/*
 * Binds the swipe refresh layout and the recycler view of the flash list screen into
 * FlashActivity's fields after the base binding runs, and nulls them again on unbind.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FlashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    // Searches the window's decor view, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has a different type, naming the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

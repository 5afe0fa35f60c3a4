/*
 * Binds the SwipeRefreshLayout and RecyclerView of MyCollectActivity by id into its fields and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one does the lookups after the base binding has run.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the activity never
    // runs with these fields null while bound.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

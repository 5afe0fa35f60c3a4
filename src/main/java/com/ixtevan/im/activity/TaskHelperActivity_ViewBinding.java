/*
 * Fills TaskHelperActivity's recyclerView, using the imsdk id, and its swipeRefreshLayout, using
 * the zenbenix id, from the window or a given root view. unbind sets both back to null, only once,
 * and then lets the base class clear its own bindings.
 */
package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.imsdk.R;

public class TaskHelperActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskHelperActivity target;

  @UiThread
  public TaskHelperActivity_ViewBinding(TaskHelperActivity target) {
    // The decor view lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHelperActivity_ViewBinding(TaskHelperActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MYSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskHelperActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}

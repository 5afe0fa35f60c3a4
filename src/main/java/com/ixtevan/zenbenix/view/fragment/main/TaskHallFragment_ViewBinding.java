/*
 * Binds the four views of TaskHallFragment by id from a root view and clears them again on unbind.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallFragment_ViewBinding implements Unbinder {
  private TaskHallFragment target;

  @UiThread
  public TaskHallFragment_ViewBinding(TaskHallFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.publishPrj = Utils.findRequiredViewAsType(source, R.id.publish_prj, "field 'publishPrj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvSearch = null;
    target.publishPrj = null;
  }
}

/*
 * ButterKnife binding for TaskTypeFragment: the constructor finds the four views in the inflated
 * layout and assigns them to the fragment's fields, and unbind sets those fields back to null.
 */
package com.ixtevan.zenbenix.view.fragment.task;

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

public class TaskTypeFragment_ViewBinding implements Unbinder {
  private TaskTypeFragment target;

  @UiThread
  public TaskTypeFragment_ViewBinding(TaskTypeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here with a message
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTypeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataImg = null;
    target.nodataText = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Wires the comment list, the comment input box and the pull-to-refresh container of a
 * DynamicDetitleActivity to its fields, and clears them again on unbind. The binding holds the
 * target until unbind, which may run only once per binding.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class DynamicDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicDetitleActivity target;

  @UiThread
  public DynamicDetitleActivity_ViewBinding(DynamicDetitleActivity target) {
    // With no source view given, the whole window's decor view is searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetitleActivity_ViewBinding(DynamicDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.eitDynamicCommentSend = Utils.findRequiredViewAsType(source, R.id.eit_dynamic_comment_send, "field 'eitDynamicCommentSend'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetitleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.eitDynamicCommentSend = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}

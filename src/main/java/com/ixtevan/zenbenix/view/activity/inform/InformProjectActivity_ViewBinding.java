/*
 * Connects the three view fields of InformProjectActivity to views found by id, on top of the
 * bindings from BaseActivity_ViewBinding, and clears them again in unbind.
 */
package com.ixtevan.zenbenix.view.activity.inform;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class InformProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InformProjectActivity target;

  @UiThread
  public InformProjectActivity_ViewBinding(InformProjectActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content must
    // already contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformProjectActivity_ViewBinding(InformProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails, and the quoted field name
    // is used in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformProjectActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;

    super.unbind();
  }
}

/*
 * Binds TeamBidsActivity's RecyclerView from the given root view, or from the window's decor view
 * when none is passed, and clears it again on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamBidsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBidsActivity target;

  @UiThread
  public TeamBidsActivity_ViewBinding(TeamBidsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBidsActivity_ViewBinding(TeamBidsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.recyclerView or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamBidsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}

/*
 * Butter Knife binding for TeamJoinActivity. The constructor finds the recycler view under the
 * given root, which defaults to the window's decor view, and stores it in the activity's field.
 * unbind clears that field, throws if it is called a second time, and then hands off to the base
 * binding.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamJoinActivity target;

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}

/*
 * Finds DynamicMyActivity's list and swipe layout by id and assigns them to its fields after the
 * base class binds its own views. unbind clears those fields again.
 */
package com.ixtevan.shao.view.activity.zone;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class DynamicMyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicMyActivity target;

  @UiThread
  public DynamicMyActivity_ViewBinding(DynamicMyActivity target) {
    // With no root view given, ids are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMyActivity_ViewBinding(DynamicMyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMyActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipelayout = null;

    // The base class's bindings are released after this class clears its own fields.
    super.unbind();
  }
}

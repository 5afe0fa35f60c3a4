/*
 * Binds the list and the pull-to-refresh container of a DynamicMainActivity from its layout and
 * releases them on unbind, which is allowed once.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class DynamicMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicMainActivity target;

  @UiThread
  public DynamicMainActivity_ViewBinding(DynamicMainActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMainActivity_ViewBinding(DynamicMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing ID or a view of the wrong type makes this lookup throw, so construction fails
    // early.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_main_swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the base class unbinds its own views.
    target.recyclerView = null;
    target.swipelayout = null;

    super.unbind();
  }
}

/*
 * Looks up the list and the pull-to-refresh container of a DynamicMyActivity by ID and assigns
 * them to its fields, then nulls them on unbind.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class DynamicMyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicMyActivity target;

  @UiThread
  public DynamicMyActivity_ViewBinding(DynamicMyActivity target) {
    // Passes on the decor view, so the IDs are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMyActivity_ViewBinding(DynamicMyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is absent or not of the expected type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMyActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipelayout = null;

    super.unbind();
  }
}

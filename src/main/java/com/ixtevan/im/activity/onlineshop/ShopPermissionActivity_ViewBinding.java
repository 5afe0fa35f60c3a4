/*
 * Binds ShopPermissionActivity's single RecyclerView field from the given root and clears it in
 * unbind. Calling unbind a second time throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class ShopPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopPermissionActivity target;

  @UiThread
  public ShopPermissionActivity_ViewBinding(ShopPermissionActivity target) {
    // Uses the decor view, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPermissionActivity_ViewBinding(ShopPermissionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recyclerView id or the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}

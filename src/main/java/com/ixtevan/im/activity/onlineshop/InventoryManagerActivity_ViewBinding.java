/*
 * Binds the four view fields of InventoryManagerActivity from a view tree and clears them again.
 * The one-argument constructor uses the activity window's decor view as that tree. The
 * two-argument one first lets BaseActivity_ViewBinding bind the base class, then looks each view
 * up by id as a required view of the expected type. unbind nulls the same fields before delegating
 * to the base.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.VerticalSwipeRefreshLayout;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;

public class InventoryManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InventoryManagerActivity target;

  @UiThread
  public InventoryManagerActivity_ViewBinding(InventoryManagerActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryManagerActivity_ViewBinding(InventoryManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nestedScrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nestedScrolling'", NestedScrollingParent2LayoutImpl3.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManagerActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nestedScrolling = null;
    target.imgClose = null;
    target.swipeRefreshLayout = null;

    // The activity's own fields are cleared before the base binding unbinds.
    super.unbind();
  }
}

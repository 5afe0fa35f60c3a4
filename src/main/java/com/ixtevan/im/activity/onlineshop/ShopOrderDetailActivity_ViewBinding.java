/*
 * Connects ShopOrderDetailActivity's nine view fields to views found by id under the given root,
 * and clears them again in unbind. No listeners are set, so unbind only nulls the fields before
 * handing off to the base binding. A second unbind throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class ShopOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and its null check relies on that.
   */
  private ShopOrderDetailActivity target;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
    // Base bindings are set up before this class's fields.
    super(target, source);

    this.target = target;

    // tv_title and recyclerView come from the imsdk R, the rest from the zenbenix R. Any id
    // missing from the layout makes binding throw.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivSaleType = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_sale_type, "field 'ivSaleType'", ImageView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_logo, "field 'tvLogo'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivSaleType = null;
    target.tvLogo = null;
    target.ivTag = null;
    target.mTvOrderNum = null;
    target.mTvOrderTime = null;
    target.mTvOrderCount = null;
    target.mTvOrderPrice = null;
    target.mRecyclerView = null;

    // Base bindings are released after this class's fields.
    super.unbind();
  }
}

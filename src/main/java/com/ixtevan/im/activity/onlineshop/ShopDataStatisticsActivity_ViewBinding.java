/*
 * Binds the statistics activity's fields to views in its layout and sends taps on the shop label
 * and the bind-shop button to its click method. Construction fills every field and attaches the
 * listeners; unbind reverses this, and a second unbind throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ShopDataStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDataStatisticsActivity target;

  private View dataNameView;

  private View tvBindShopView;

  @UiThread
  public ShopDataStatisticsActivity_ViewBinding(ShopDataStatisticsActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataStatisticsActivity_ViewBinding(final ShopDataStatisticsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent or the view has the wrong
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mData'", LinearLayout.class);
    // The label view is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.data_name, "field 'mDataName' and method 'click'");
    target.mDataName = Utils.castView(view, R.id.data_name, "field 'mDataName'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    dataNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mDataJiantou = Utils.findRequiredViewAsType(source, R.id.data_jiantou, "field 'mDataJiantou'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The bind-shop button is only a click source, so no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_bind_shop, "method 'click'");
    tvBindShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDataStatisticsActivity target = this.target;
    // target is nulled just below, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mNoData = null;
    target.mData = null;
    target.mDataName = null;
    target.mDataJiantou = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding on to the activity through them.
    dataNameView.setOnClickListener(null);
    dataNameView = null;
    tvBindShopView.setOnClickListener(null);
    tvBindShopView = null;

    super.unbind();
  }
}

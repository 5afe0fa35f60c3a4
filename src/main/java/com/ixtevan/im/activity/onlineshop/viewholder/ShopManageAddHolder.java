/*
 * Holds a shop-management row for IShopManageViewHolder whose convert writes nothing, so the row
 * keeps its layout exactly as inflated.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public class ShopManageAddHolder extends BaseViewHolder implements IShopManageViewHolder {

    public ShopManageAddHolder(View view) {
        super(view);
    }

    @Override
    public void convert(ShopBean shopBean, int postion) {

    }
}

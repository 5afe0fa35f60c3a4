/*
 * Holds a shop-list row for IShopViewHolder whose convert writes nothing, so the row keeps its
 * layout exactly as inflated.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public class AddShopHolder extends BaseViewHolder implements IShopViewHolder {

    public AddShopHolder(View view) {
        super(view);
    }

    @Override
    public void convert(ShopBean item,int postion) {

    }
}

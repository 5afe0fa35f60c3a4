/*
 * Binds a shop-management row that shows the shop name and exposes a delete view whose taps go to
 * the adapter.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public class ShopManageItemHolder extends BaseViewHolder implements IShopManageViewHolder {
    private TextView mShopName;
    private ImageView mDelete;

    public ShopManageItemHolder(View view) {
        super(view);
        mShopName = view.findViewById(R.id.tv_shop_name);
        mDelete = view.findViewById(R.id.tv_delete);
    }

    @Override
    public void convert(ShopBean shopBean, int postion) {
        mShopName.setText(shopBean.getShop_name());
        // Registers tv_delete with the library's child-click hook, so the adapter's item-child
        // click listener, not this holder, handles the tap.
        addOnClickListener(R.id.tv_delete);
    }
}

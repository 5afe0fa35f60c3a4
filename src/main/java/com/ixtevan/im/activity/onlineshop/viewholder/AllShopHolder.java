/*
 * Binds a shop row that shows the shop name and toggles the img_right view from the bean's select
 * flag. Both views are found once in the constructor, so each rebind only sets values.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public class AllShopHolder extends BaseViewHolder implements IShopViewHolder {
    private ImageView mImg_right;
    private TextView mTvName;

    public AllShopHolder(View view) {
        super(view);
        mImg_right = view.findViewById(R.id.img_right);
        // tv_name comes from a different R class than img_right.
        mTvName = view.findViewById(com.ixtevan.imsdk.R.id.tv_name);
    }

    @Override
    public void convert(ShopBean item, int postion) {
        if (item.getSelect() == 1) {
            mImg_right.setVisibility(View.VISIBLE);
        } else {
            mImg_right.setVisibility(View.GONE);
        }
        mTvName.setText(item.getShop_name());
    }
}

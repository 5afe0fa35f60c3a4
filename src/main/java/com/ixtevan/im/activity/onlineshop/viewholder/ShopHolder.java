/*
 * Binds a shop-list row with its name, its logo and an img_right view shown only when select is 1.
 * All three views are resolved once in the constructor.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public class ShopHolder extends BaseViewHolder implements IShopViewHolder {


    private TextView mTxt_shop_name;
    private ImageView mImg_right;
    private ImageView mShopIcon;

    public ShopHolder(View view) {
        super(view);
        mTxt_shop_name = view.findViewById(R.id.txt_shop_name);
        mImg_right = view.findViewById(R.id.img_right);
        mShopIcon = view.findViewById(R.id.shop_icon);
    }

    @Override
    public void convert(ShopBean item,int postion) {
        // Both branches set visibility so a recycled row never keeps the previous item's state,
        // and GONE also removes the view's space.
        if (item.getSelect() == 1) {
            mImg_right.setVisibility(View.VISIBLE);
        } else {
            mImg_right.setVisibility(View.GONE);
        }
        mTxt_shop_name.setText(item.getShop_name());
        // getEcommerce() must be non-null; its logo is loaded into mShopIcon through
        // GlideUtils.loadAllImage.
        GlideUtils.loadAllImage(item.getEcommerce().getLogo(),mShopIcon);
    }
}

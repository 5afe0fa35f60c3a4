/*
 * Binding contract for shop-list rows, each bound from one ShopBean.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public interface IShopViewHolder {


    void convert(ShopBean shopBean, int postion);
}

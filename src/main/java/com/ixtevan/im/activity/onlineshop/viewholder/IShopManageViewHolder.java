/*
 * Binding contract for shop-management rows, each bound from one ShopBean.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import com.ixtevan.tt.retrofit.model.shop.ShopBean;

public interface IShopManageViewHolder {


    void convert(ShopBean shopBean, int postion);
}

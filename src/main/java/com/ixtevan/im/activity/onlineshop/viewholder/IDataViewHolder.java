/*
 * Shared binding contract for rows fed by ShopDataStatisticBean items.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import com.ixtevan.tt.retrofit.model.shop.ShopDataStatisticBean;

public interface IDataViewHolder {
    void convert(ShopDataStatisticBean dataStatisticBean, int postion);
}

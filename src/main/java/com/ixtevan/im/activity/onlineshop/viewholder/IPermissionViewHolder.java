/*
 * Shared binding contract for permission rows built from PermissionBean items.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import com.ixtevan.tt.retrofit.model.shop.PermissionBean;

public interface IPermissionViewHolder {
    void convert(PermissionBean bean, int postion);
}

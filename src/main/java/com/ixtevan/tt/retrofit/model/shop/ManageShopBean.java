/*
 * Holds a list of ShopBean entries and, unlike the wrappers nearby, does not extend BaseBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class ManageShopBean implements Serializable {

    private List<ShopBean> shops;

    public List<ShopBean> getShops() {
        return shops;
    }
}

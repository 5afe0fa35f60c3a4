/*
 * Wraps a response whose result is a single ManageShopBean object, not a list, adding only that
 * field to BaseBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

/**
 * 描述：获取店铺列表数据bean
 */
public class ManageShopListBean extends BaseBean {
    private ManageShopBean result;

    public ManageShopBean getResult() {
        return result;
    }

    public void setResult(ManageShopBean result) {
        this.result = result;
    }
}

/*
 * Wraps a response whose result is a list of GoodsSkuBean entries, the same shape GoodsSkuListBean
 * carries.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class GoodsAddSkuBean extends BaseBean {
    private List<GoodsSkuBean> result;

    public List<GoodsSkuBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsSkuBean> result) {
        this.result = result;
    }
}

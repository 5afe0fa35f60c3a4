/*
 * Wraps a response whose result is a list of GoodsSkuBean, stored and returned without copying.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class GoodsSkuListBean extends BaseBean {
    private List<GoodsSkuBean> result;

    public List<GoodsSkuBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsSkuBean> result) {
        this.result = result;
    }
}

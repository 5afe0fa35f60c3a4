/*
 * Wraps a response whose result is a single GoodsBrandInfoBean, adding only that field and its
 * accessors to BaseBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class CreateBrandBean extends BaseBean {
    private GoodsBrandInfoBean result;

    public GoodsBrandInfoBean getResult() {
        return result;
    }

    public void setResult(GoodsBrandInfoBean result) {
        this.result = result;
    }
}

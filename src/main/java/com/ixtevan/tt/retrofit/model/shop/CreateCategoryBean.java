/*
 * Wraps a response whose result is one GoodsCategoryInfoBeanNew, whereas CategoryCreateBean
 * carries a CategoryItemBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class CreateCategoryBean extends BaseBean {
    private GoodsCategoryInfoBeanNew result;

    public GoodsCategoryInfoBeanNew getResult() {
        return result;
    }

    public void setResult(GoodsCategoryInfoBeanNew result) {
        this.result = result;
    }
}

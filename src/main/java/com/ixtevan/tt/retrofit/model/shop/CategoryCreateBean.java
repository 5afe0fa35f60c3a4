/*
 * Wraps a response whose result is a single CategoryItemBean on top of BaseBean; the result is
 * null until set.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class CategoryCreateBean extends BaseBean {
    private CategoryItemBean result;

    public CategoryItemBean getResult() {
        return result;
    }

    public void setResult(CategoryItemBean result) {
        this.result = result;
    }
}

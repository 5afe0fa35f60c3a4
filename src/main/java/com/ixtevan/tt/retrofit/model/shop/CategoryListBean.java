/*
 * Wraps a response whose result is a list of CategoryItemBean. The list reference is stored and
 * returned as is, without copying.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class CategoryListBean  extends BaseBean {
    private List<CategoryItemBean> result;

    public List<CategoryItemBean> getResult() {
        return result;
    }

    public void setResult(List<CategoryItemBean> result) {
        this.result = result;
    }
}

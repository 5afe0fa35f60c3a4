/*
 * Wraps a response whose result is a list of GoodsCategoryInfoBeanNew, the list form of the type
 * CreateCategoryBean carries singly.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class GoodsCategoryListBeanNew extends BaseBean {
    private List<GoodsCategoryInfoBeanNew> result;

    public List<GoodsCategoryInfoBeanNew> getResult() {
        return result;
    }

    public void setResult(List<GoodsCategoryInfoBeanNew> result) {
        this.result = result;
    }
}

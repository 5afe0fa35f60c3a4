/*
 * Wraps a response whose result is one nested GoodsUnitBean.ResultBean.DataBean, so the single
 * unit has that type's shape.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

/**
 * 用于获取新添加商品单位信息
 */
public class GoodsUnitAddBean extends BaseBean{
    private GoodsUnitBean.ResultBean.DataBean result;


    public GoodsUnitBean.ResultBean.DataBean getResult() {
        return result;
    }

    public void setResult(GoodsUnitBean.ResultBean.DataBean result) {
        this.result = result;
    }


}

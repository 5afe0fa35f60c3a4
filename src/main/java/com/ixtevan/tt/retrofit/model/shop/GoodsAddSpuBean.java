/*
 * Wraps a response whose result is one GoodsSpuBean and, unlike the other wrappers here, also
 * declares Serializable.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class GoodsAddSpuBean extends BaseBean implements Serializable {
    private GoodsSpuBean result;

    public GoodsSpuBean getResult() {
        return result;
    }

    public void setResult(GoodsSpuBean result) {
        this.result = result;
    }
}

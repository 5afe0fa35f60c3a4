/*
 * Wraps a response whose result is one AssetRecordsDetailsBean, adding only that field and its
 * accessors to BaseBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class AssetEditResultBean extends BaseBean{
    private AssetRecordsDetailsBean result;

    public AssetRecordsDetailsBean getResult() {
        return result;
    }

    public void setResult(AssetRecordsDetailsBean result) {
        this.result = result;
    }
}

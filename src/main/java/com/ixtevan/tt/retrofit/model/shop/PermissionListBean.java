/*
 * Wraps a response whose result is a list of PermissionBean, stored and returned by reference
 * without copying.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class PermissionListBean extends BaseBean {
    private List<PermissionBean> result;

    public List<PermissionBean> getResult() {
        return result;
    }

    public void setResult(List<PermissionBean> result) {
        this.result = result;
    }
}

/*
 * Carries a list of ShopMemberBean under result next to whatever BaseBean holds; the list stays
 * null until it is set or filled from a response.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class ShopMemberListBean extends BaseBean {
    private List<ShopMemberBean> result;

    public List<ShopMemberBean> getResult() {
        return result;
    }

    public void setResult(List<ShopMemberBean> result) {
        this.result = result;
    }
}

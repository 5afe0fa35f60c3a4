/*
 * Holds a list of GroupBean entries next to the BaseBean fields.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 群组列表
 */
public class GroupListBean extends BaseBean {
    private List<GroupBean> data;

    public List<GroupBean> getData() {
        // A null list is returned as a new empty list, so callers can iterate without a check.
        // Items added to that list are not kept.
        if(data==null) return new ArrayList<>();
        return data;
    }

    public void setData(List<GroupBean> data) {
        this.data = data;
    }
}

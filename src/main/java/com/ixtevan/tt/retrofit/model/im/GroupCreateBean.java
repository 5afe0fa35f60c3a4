/*
 * Carries a single GroupBean in data, next to the BaseBean fields. The getter returns whatever was
 * set, or null by default.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;

public class GroupCreateBean extends BaseBean{
    private GroupBean data;

    public GroupBean getData() {
        return data;
    }

    public void setData(GroupBean data) {
        this.data = data;
    }



}

/*
 * Wraps a list of ZoneBean items in data, next to the BaseBean fields. Unlike the im list beans,
 * getData does no null check.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.List;

public class ZoneHotsBean extends BaseBean {
    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}

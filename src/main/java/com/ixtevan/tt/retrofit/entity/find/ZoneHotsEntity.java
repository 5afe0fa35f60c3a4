/*
 * Adds to BaseBean a list of ZoneBean held in data, which stays null until setData runs.
 */
package com.ixtevan.tt.retrofit.entity.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.List;

public class ZoneHotsEntity extends BaseBean{

    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}

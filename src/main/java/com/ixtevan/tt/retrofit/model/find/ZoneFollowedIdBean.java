/*
 * Holds a list of zone ids alongside the BaseBean fields. The getter returns the stored list as
 * is, or null if it was never set.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class ZoneFollowedIdBean extends BaseBean {
    private List<Integer> zone_ids;

    public List<Integer> getZone_ids() {
        return zone_ids;
    }

    public void setZone_ids(List<Integer> zone_ids) {
        this.zone_ids = zone_ids;
    }
}

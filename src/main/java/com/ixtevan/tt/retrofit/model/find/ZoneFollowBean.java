/*
 * Wraps a single is_followed integer alongside the BaseBean fields, with a plain getter and
 * setter. It is 0 until set.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ZoneFollowBean extends BaseBean{
    /**
     * is_followed : 1
     */

    private int is_followed;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}

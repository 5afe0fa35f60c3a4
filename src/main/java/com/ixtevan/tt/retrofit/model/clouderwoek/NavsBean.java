/*
 * Holds a navigation list of NavEntity items with its own error_code. Unlike most beans here, it
 * does not extend BaseBean and has no msg field.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.NavEntity;

import java.util.List;

public class NavsBean {

    /**
     * navs : []
     * error_code : 0
     */

    private int error_code;
    private List<NavEntity> navs;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Returns null if navs was never set.
     */
    public List<NavEntity> getNavs() {
        return navs;
    }

    public void setNavs(List<NavEntity> navs) {
        this.navs = navs;
    }
}

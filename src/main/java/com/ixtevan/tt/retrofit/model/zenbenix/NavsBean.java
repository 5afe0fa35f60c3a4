/*
 * Pairs a list of NavEntity with an int error_code. Unlike its neighbours, it extends no base
 * class and keeps its own error code field.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.NavEntity;

import java.util.List;

public class NavsBean {
    private List<NavEntity> navs;
    /**
     * Defaults to 0 when unset, so 0 cannot be told apart from a value that was never stored.
     */
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public List<NavEntity> getNavs() {
        return navs;
    }

    public void setNavs(List<NavEntity> navs) {
        this.navs = navs;
    }
}

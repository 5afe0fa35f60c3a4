/*
 * Adds one boolean, show_genius, to BaseBean's fields; it reads false until something sets it.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

/**
 * 此类 用来判断团队是否能够进行投标
 */
public class CompanyBidStatusBean extends BaseBean{

    private boolean show_genius;

    public boolean isShow_genius() {
        return show_genius;
    }

    public void setShow_genius(boolean show_genius) {
        this.show_genius = show_genius;
    }
}

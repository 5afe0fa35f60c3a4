/*
 * Holds one is_up integer flag next to the shared BaseBean fields, read and written through a
 * plain getter and setter.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class UpBean extends BaseBean {
    /**
     * is_up : 1
     */

    private int is_up;

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }
}

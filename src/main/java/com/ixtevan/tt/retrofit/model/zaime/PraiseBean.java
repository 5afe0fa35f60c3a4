/*
 * Adds a single int data value to BaseBean; it reads 0 when never assigned.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class PraiseBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}

/*
 * Response model holding two ints, remain and count, both reading 0 until set.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class RemainBean extends BaseBean {

    private int remain;
    private int count;

    public int getRemain() {
        return remain;
    }

    public int getCount() {
        return count;
    }
}

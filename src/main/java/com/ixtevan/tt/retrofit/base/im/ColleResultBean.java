/*
 * Wraps a single CollectAllBean as the data payload of a BaseBean response, with one getter and
 * setter pair.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ColleResultBean extends BaseBean {

    private CollectAllBean data;

    public CollectAllBean getData() {
        return data;
    }

    public void setData(CollectAllBean data) {
        this.data = data;
    }


}

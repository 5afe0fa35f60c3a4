/*
 * Response bean that adds a SearchOtherDataBean payload, held in data, to whatever BaseBean
 * carries.
 */
package com.ixtevan.tt.retrofit.base.im.search;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class SearchOtherResultBean extends BaseBean{

    private SearchOtherDataBean data;

    public SearchOtherDataBean getData() {
        return data;
    }

    public void setData(SearchOtherDataBean data) {
        this.data = data;
    }
}

/*
 * Response bean that adds a SearchAllDataBean payload, held in data, to whatever BaseBean carries.
 */
package com.ixtevan.tt.retrofit.base.im.search;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class SearchAllResultBean extends BaseBean{

    private SearchAllDataBean data;

    public SearchAllDataBean getData() {
        return data;
    }

    public void setData(SearchAllDataBean data) {
        this.data = data;
    }
}

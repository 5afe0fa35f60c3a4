/*
 * Holds a list of strings under BaseBean; the field is hot_search, but its accessors are named
 * getHot_offer_tags and setHot_offer_tags.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class JobHotTag extends BaseBean {

    private List<String> hot_search;

    public List<String> getHot_offer_tags() {
        return hot_search;
    }

    public void setHot_offer_tags(List<String> hot_search) {
        this.hot_search = hot_search;
    }
}

/*
 * Response model holding a url string and an int amount, each exposed through a getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class RedpackShareBean extends BaseBean {

    private String url;
    private int amount;

    public String getUrl() {
        return url;
    }

    public int getAmount() {
        return amount;
    }
}

/*
 * Carries three values returned for a user record: a url string, a hash string and an int count of
 * remaining free uses.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class UserAntchainTwcBean extends BaseBean {

    /**
     * url
     * hash_str
     * left_free_count : 99
     */

    private String url;
    private String hash_str;
    /**
     * Int count; the sample shows 99. A missing key leaves 0, which reads the same as none left.
     */
    private int left_free_count;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash_str() {
        return hash_str;
    }

    public void setHash_str(String hash_str) {
        this.hash_str = hash_str;
    }

    public int getLeft_free_count() {
        return left_free_count;
    }

    public void setLeft_free_count(int left_free_count) {
        this.left_free_count = left_free_count;
    }
}

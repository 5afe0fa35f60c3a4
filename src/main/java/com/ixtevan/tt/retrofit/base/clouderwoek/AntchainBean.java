/*
 * Holds five values read as a group, a count, one flag and three strings, with no logic of its
 * own. It implements Serializable instead of extending BaseBean, so it can go through Java
 * serialization as long as its fields stay of serializable types.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

/**
 * 阿里链bean
 */
public class AntchainBean implements Serializable{

    private int left_free_count;
    private boolean has_twc;
    private String hash_str;
    /**
     * Free-form string; no values are checked or mapped in this class.
     */
    private String verify_status;
    private String chain_url;

    public int getLeft_free_count() {
        return left_free_count;
    }

    public void setLeft_free_count(int left_free_count) {
        this.left_free_count = left_free_count;
    }

    public boolean isHas_twc() {
        return has_twc;
    }

    public void setHas_twc(boolean has_twc) {
        this.has_twc = has_twc;
    }

    public String getHash_str() {
        return hash_str;
    }

    public void setHash_str(String hash_str) {
        this.hash_str = hash_str;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public String getChain_url() {
        return chain_url;
    }

    public void setChain_url(String chain_url) {
        this.chain_url = chain_url;
    }
}

/*
 * One brand entry with a name, an id and an int status; status is the only field callers can
 * change, through setStatus.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class GoodsBrandInfoBean implements Serializable {

    private String name;
    private int status;
    private String id;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }
}

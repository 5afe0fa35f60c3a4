/*
 * Immutable id and name pair. The constructor takes userId first and then name, the reverse of the
 * field declaration order.
 */
package com.ixtevan.tt.retrofit.model.im;

import java.io.Serializable;

public class ChooseAtUserInfoBean implements Serializable {

    private String name;
    private String userId;

    public ChooseAtUserInfoBean(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}

/*
 * One permission entry: an int type that callers may change, plus a role name and tag that can
 * only be read from outside.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class PermissionBean implements Serializable {

    private int type;
    private String roleName;
    private String roleTag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleTag() {
        return roleTag;
    }
}

package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class ShopMemberBean implements Serializable {

    private int type;
    private String name;
    private String role;
    private String cellphone;
    private String avatar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAvatar() {
        return avatar;
    }
}

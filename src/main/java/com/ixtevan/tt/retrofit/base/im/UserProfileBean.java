/*
 * Holds a user's uuid, avatar, name, username, phone, email, cid, description, two int flags and a
 * selection flag, each with a getter and a setter. It shares its simple name with the profile
 * class in the clouderwoek package, so each file's imports decide which of the two it uses.
 */
package com.ixtevan.tt.retrofit.base.im;

import java.io.Serializable;

public class UserProfileBean implements Serializable {

    /**
     * Read through is_select(), named after the field rather than in the isX form.
     */
    private boolean is_select;
    private String uuid;
    private String avatar;
    private String name;
    private String phone;
    /**
     * yltype and is_firstlogin are ints, not booleans. This class gives no meaning to their
     * values, and both default to 0.
     */
    private int yltype;
    private int is_firstlogin;
    private String cid;
    private String desc;
    private String email;
    /**
     * username is stored apart from name, and neither is derived from the other here.
     */
    private String username;

    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getYltype() {
        return yltype;
    }

    public void setYltype(int yltype) {
        this.yltype = yltype;
    }

    public int getIs_firstlogin() {
        return is_firstlogin;
    }

    public void setIs_firstlogin(int is_firstlogin) {
        this.is_firstlogin = is_firstlogin;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

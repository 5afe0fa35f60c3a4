/*
 * Holds one friend's uuid, avatar, cid, name, phone and description, all Strings. Each field has a
 * getter and a setter, so callers can build or edit an entry field by field.
 */
package com.ixtevan.tt.retrofit.base.im;

import java.io.Serializable;

public class FriendBean implements Serializable {

    /**
     * uuid and cid are separate identifiers; this class never sets one from the other.
     */
    private String uuid;
    private String avatar;
    private String cid;
    private String name;
    private String phone;
    private String desc;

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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Holds a group's name, type, gid, admin and member counts, version, public flag, member list,
 * creator, time and avatar. Name, type and gid have both getters and setters. The remaining fields
 * have setters only, so this class lets callers fill them but reads back just those three.
 */
package com.ixtevan.tt.retrofit.base.im;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    private String name;
    private int type;
    private String gid;
    private int admin_cnt;
    private int version;
    /**
     * The public flag is an int rather than a boolean; version and the two counts are ints too.
     */
    private int is_public;
    /**
     * setMember stores the given list reference itself, so later changes to that list are seen by
     * this group.
     */
    private List<String> member;
    private String creator;
    private int mem_cnt;
    /**
     * Time is stored as a String and is not parsed into a numeric timestamp.
     */
    private String time;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setAdmin_cnt(int admin_cnt) {
        this.admin_cnt = admin_cnt;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setMember(List<String> member) {
        this.member = member;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMem_cnt(int mem_cnt) {
        this.mem_cnt = mem_cnt;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

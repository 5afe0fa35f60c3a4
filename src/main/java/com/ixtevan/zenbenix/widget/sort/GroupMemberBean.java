/*
 * Mutable holder for one contact row, filled by callers and read by the sort adapter and
 * comparator. sortLetters is what PinyinComparator uses to order rows and what
 * SortGroupMemberAdapter uses to place letter headers. head holds an already decoded Bitmap next
 * to the avatar string.
 */
package com.ixtevan.zenbenix.widget.sort;

import android.graphics.Bitmap;

/**
 * A row of a letter-sorted contact list.
 */
public class GroupMemberBean {
    private String id;
    private String name;
    private String nickname;
    private String phone;
    private String avatar;
    private Bitmap head;
    /**
     * Must be non-null for PinyinComparator and non-empty for SortGroupMemberAdapter, which reads
     * its first char. "#" sorts after every other value; other values compare as plain strings.
     */
    private String sortLetters;
    private boolean is_invite;
    private boolean isYunwoke;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean is_invite() {
        return is_invite;
    }

    public void setIs_invite(boolean is_invite) {
        this.is_invite = is_invite;
    }

    public boolean isYunwoke() {
        return isYunwoke;
    }

    public void setIsYunwoke(boolean isYunwoke) {
        this.isYunwoke = isYunwoke;
    }
}

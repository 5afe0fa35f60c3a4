/*
 * Holds one conversation-level search hit: the cid and sid ids, type, unread count, the matched
 * message, an avatar list, a name and a pin flag, with getters and setters only.
 */
package com.ixtevan.tt.retrofit.base.im;

import java.util.List;

/**
 * @description :搜索结果的实体类
 */
public class SessionBean {


    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(final String cid) {
        this.cid = cid;
    }
    private String sid;//单聊时为用户的ID，群聊时为群ID

    public String getSid() {
        return sid;
    }

    public void setSid(final String sid) {
        this.sid = sid;
    }

    private int type;//会话类型（1 单聊 2 群聊）

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    private int unread_cnt;//未读数量

    public int getUnread_cnt() {
        return unread_cnt;
    }

    public void setUnread_cnt(final int unread_cnt) {
        this.unread_cnt = unread_cnt;
    }

    /**
     * A single MessageBean; this class keeps no list for further matches.
     */
    private MessageBean msg;//命中的消息，如果type=1,则命中一条消息，如果type=2，则可能命中多条消息

    public MessageBean getMsg() {
        return msg;
    }

    public void setMsg(final MessageBean msg) {
        this.msg = msg;
    }

    public List<String> getAvatarts() {
        return avatarts;
    }

    public void setAvatarts(final List<String> avatarts) {
        this.avatarts = avatarts;
    }

    /**
     * Stays null until set; the list is stored as given.
     */
    private List<String> avatarts;//群聊头像

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    private String name;//会话名称

    public int getIs_pinned() {
        return is_pinned;
    }

    public void setIs_pinned(final int is_pinned) {
        this.is_pinned = is_pinned;
    }

    /**
     * Kept as an int flag rather than a boolean, matching the other int flags in these beans.
     */
    private int is_pinned;
}

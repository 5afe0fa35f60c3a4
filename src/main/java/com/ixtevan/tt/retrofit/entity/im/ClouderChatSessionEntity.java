/*
 * Mutable serializable pair of a content string and an sid, shaped like the group variant but
 * keyed by sid instead of gid.
 */
package com.ixtevan.tt.retrofit.entity.im;

import java.io.Serializable;

public class ClouderChatSessionEntity implements Serializable {

    private String content;
    private String sid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}

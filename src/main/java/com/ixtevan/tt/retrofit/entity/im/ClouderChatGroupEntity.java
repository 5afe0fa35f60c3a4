/*
 * Mutable serializable pair of a content string and a gid, with a plain getter and setter for
 * each; nothing checks or transforms the values.
 */
package com.ixtevan.tt.retrofit.entity.im;

import java.io.Serializable;

public class ClouderChatGroupEntity implements Serializable {

    private String content;
    private String gid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}

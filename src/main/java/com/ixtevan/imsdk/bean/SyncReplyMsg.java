package com.ixtevan.imsdk.bean;

/**
 * Request body for syncing reply messages: {sid, conversation_ids}.
 */
public class SyncReplyMsg {
    private long sid;
    private String conversation_ids;

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setConversation_ids(String conversation_ids) {
        this.conversation_ids = conversation_ids;
    }
}

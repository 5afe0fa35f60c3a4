package com.ixtevan.imsdk.bean;

/**
 * An @ mention: sent after a message that mentions users, received as a push command and kept as
 * a JSON list in the conversation's atInfo.
 */
public class AtCmd extends BaseCmd {
    private long msg_sid;
    private String[] user_ids;
    private String push_content;
    private FromBean from;

    public long getMsg_sid() {
        return msg_sid;
    }

    public void setMsg_sid(long msg_sid) {
        this.msg_sid = msg_sid;
    }

    public void setUser_ids(String[] user_ids) {
        this.user_ids = user_ids;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public FromBean getFrom() {
        return from;
    }

    public static class FromBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}

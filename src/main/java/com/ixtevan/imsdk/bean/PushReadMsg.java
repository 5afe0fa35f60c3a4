package com.ixtevan.imsdk.bean;

/**
 * Read receipt sent on sendMsg: {type:"special", action:"read", conversation_id, msg_id}.
 */
public class PushReadMsg {
    private String type;
    private int platform;
    private String action;
    private String conversation_id;
    private String msg_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}

package com.ixtevan.imsdk.bean;

/**
 * Voice messages played: msg_ids is a comma separated id list.
 */
public class PlayCmd extends BaseCmd {
    private String msg_ids;

    public String getMsg_ids() {
        return msg_ids;
    }

    public void setMsg_ids(String msg_ids) {
        this.msg_ids = msg_ids;
    }
}

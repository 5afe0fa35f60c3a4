/*
 * BaseCmd subclass adding msg_ids as a single string and an integer status that is 0 when not set.
 */
package com.ixtevan.imsdk.bean;

public class HandleCmd extends BaseCmd {
    private String msg_ids;

    public String getMsg_ids() {
        return msg_ids;
    }

    public void setMsg_ids(String msg_ids) {
        this.msg_ids = msg_ids;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;
}

/*
 * BaseCmd subclass adding a receive_status integer, which is 0 when not set.
 */
package com.ixtevan.imsdk.bean;

public class ReceiveStatusChangedCmd extends BaseCmd {

    private int receive_status;

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }
}

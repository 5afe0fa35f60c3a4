/*
 * Message direction as the strings send and receive; unknow maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgDirection {
    unknow(""),
    send("send"),
    receive("receive"),
    ;
    private String value = "";
    private MsgDirection(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}

/*
 * Kinds of accessory inside message content as strings; unsport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgContentAccessoryType {
    unsport(""),
    image("image"),
    file("file"),
    message("message"),
;

    private String value = "";
    private MsgContentAccessoryType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

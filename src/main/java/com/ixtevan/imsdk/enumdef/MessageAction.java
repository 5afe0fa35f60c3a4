/*
 * Message actions as strings withdraw and delete, with unsport as the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum MessageAction {
    unsport(""),
    withdraw("withdraw"),
    delete("delete"),;
    private String value = "";

    private MessageAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}

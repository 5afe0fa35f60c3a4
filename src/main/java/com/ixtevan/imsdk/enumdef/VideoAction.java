/*
 * Video call actions as strings equal to their constant names, from start and invite through
 * timeout and members_change; unsport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum VideoAction {

    unsport(""),
    start("start"),
    close("close"),
    invite("invite"),
    join("join"),
    leave("leave"),
    reject("reject"),
    timeout("timeout"),
    members_change("members_change"),
    ;

    private String value = "";

    private VideoAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}

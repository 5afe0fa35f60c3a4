/*
 * User info actions: change as "change", unsport as the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum UserInfoAction {
    unsport(""),
    change("change"),
    ;
    private String value = "";

    private UserInfoAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

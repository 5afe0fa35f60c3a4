/*
 * User group actions; the constant is switch_ because switch is a Java keyword, but its value is
 * "switch".
 */
package com.ixtevan.imsdk.enumdef;

public enum UserGroupAction {
    unsport(""),
    switch_("switch"),
    ;
    private String value = "";

    private UserGroupAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

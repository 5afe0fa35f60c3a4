/*
 * Holds only unsport, whose value() is the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum QueryAction {

    unsport(""),
    ;

    private String value = "";

    private QueryAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

/*
 * File actions as strings; pp maps to the single string "public|private", and unsport to the empty
 * string.
 */
package com.ixtevan.imsdk.enumdef;

public enum FileAction {

    unsport(""),
    create("create"),
    pp("public|private"),
    delete("delete"),
    ;

    private String value = "";

    private FileAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

/*
 * Kinds of section within a message, as strings equal to their constant names.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgSectionType {
    section("section"),
    file("file"),
    image("image"),
    video("video"),
    share("share"),
    ;

    private String value = "";
    private MsgSectionType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

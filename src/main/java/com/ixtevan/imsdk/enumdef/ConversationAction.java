/*
 * Conversation actions as strings equal to each constant's name, except unsport, which maps to the
 * empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum ConversationAction {
    unsport(""),
    create("create"),
    join("join"),
    leave("leave"),
    kick("kick"),

    archive("archive"),
    unarchive("unarchive"),
    rename("rename"),
;

    private String value = "";

    private ConversationAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

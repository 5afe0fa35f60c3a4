/*
 * Message type strings. Several kinds appear in both snake_case and camelCase spellings, such as
 * message_management and messageManagement, as separate constants with distinct values, so a
 * string matches only the constant with its exact spelling. unsuport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgType {
    unsuport(""),
    message("message"),
    special("special"),
    usergroup("usergroup"),
    video_conference("video_conference"),
    conversation("conversation"),
    user_info("user_info"),
    file_management("file_management"),
    message_management("message_management"),
    settings("settings"),
    presence("presence"),
    query("query"),
    face("face"),

    messageManagement("messageManagement"),
    fileManagement("fileManagement"),
    userGroup("userGroup"),
    userInfo("userInfo"),
    member_management("member_management"),
    ;

    private String value = "";

    private MsgType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

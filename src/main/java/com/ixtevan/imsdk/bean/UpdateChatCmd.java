package com.ixtevan.imsdk.bean;

/**
 * Archive status change of a group conversation (2 = archived).
 */
public class UpdateChatCmd extends BaseCmd {
    private int conversation_status;
    private String creator_name;

    public int getConversation_status() {
        return conversation_status;
    }

    public String getCreator_name() {
        return creator_name;
    }
}

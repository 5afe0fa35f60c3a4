package com.ixtevan.imui.utils;

/**
 * One search condition chip: type (from / in / at ...), the text shown, the text sent, and the
 * user or conversation it stands for.
 */
public class SearchParamHolder {
    public int type;
    public String atText;
    public String atSendText;
    public String userId;
    public String userName;
    public String conversationId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAtText() {
        return atText;
    }

    public void setAtText(String atText) {
        this.atText = atText;
    }

    public String getAtSendText() {
        return atSendText;
    }

    public void setAtSendText(String atSendText) {
        this.atSendText = atSendText;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}

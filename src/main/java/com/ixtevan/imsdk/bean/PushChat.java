/*
 * Wrapper for a list of Chat conversations, stored and returned by reference.
 */
package com.ixtevan.imsdk.bean;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;

import java.util.List;

public class PushChat {
    private List<Chat>conversations;

    public List<Chat> getConversations() {
        return conversations;
    }

    public void setConversations(List<Chat> conversations) {
        this.conversations = conversations;
    }
}

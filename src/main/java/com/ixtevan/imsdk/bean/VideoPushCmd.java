package com.ixtevan.imsdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Video conference push command (type video_conference): invite, join, leave, close, timeout,
 * reject or members_change in room of conversation.
 */
public class VideoPushCmd implements Serializable {
    private String action;
    private String conversation;
    private int conversation_type;
    private String room;
    private String user;
    private String user_name;
    private String device;
    private String inviter;
    private String inviter_name;
    private String inviter_avatar;
    private int audio_only;
    private List<String> members;

    public String getAction() {
        return action;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getDevice() {
        return device;
    }

    public String getInviter() {
        return inviter;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public int getAudio_only() {
        return audio_only;
    }

    public List<String> getMembers() {
        return members;
    }
}

/*
 * Mutable holder for a chat header: chat type, user avatar, name and id, plus group creator,
 * creation time, destination, id and name. Its toString renders the fields as JSON through Gson.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class MessageHeaderbean implements Serializable {

    private int chatType;
    private String userAvatarUrl;
    private String userName;
    private String userId;
    private String groupCreatorId;
    /**
     * Stored as a long and 0 when never set.
     */
    private long groupCreateTime;
    private String groupCreatorIName;
    private String createDestination;
    private String groupId;
    private String groupName;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userId, groupId and groupName have setters but no getters; their values surface only through
     * the JSON that toString produces.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupCreatorId() {
        return groupCreatorId;
    }

    public void setGroupCreatorId(String groupCreatorId) {
        this.groupCreatorId = groupCreatorId;
    }

    public long getGroupCreateTime() {
        return groupCreateTime;
    }

    public void setGroupCreateTime(long groupCreateTime) {
        this.groupCreateTime = groupCreateTime;
    }

    public String getGroupCreatorIName() {
        return groupCreatorIName;
    }

    public void setGroupCreatorIName(String groupCreatorIName) {
        this.groupCreatorIName = groupCreatorIName;
    }

    public String getCreateDestination() {
        return createDestination;
    }

    public void setCreateDestination(String createDestination) {
        this.createDestination = createDestination;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        // Builds a new Gson instance on each call; Gson writes all non-static, non-transient
        // fields and by default omits null ones, so unset strings are left out while chatType and
        // groupCreateTime always appear.
        return new com.google.gson.Gson().toJson(this);
    }
}

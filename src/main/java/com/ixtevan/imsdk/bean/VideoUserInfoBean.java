package com.ixtevan.imsdk.bean;

/**
 * The other party of a video call.
 */
public class VideoUserInfoBean {
    public String userId;
    public String username;
    public String avatarUrl;

    public VideoUserInfoBean(String userId, String username, String avatarUrl) {
        this.userId = userId;
        this.username = username;
        this.avatarUrl = avatarUrl;
    }
}

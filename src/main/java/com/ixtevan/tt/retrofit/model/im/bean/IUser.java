/*
 * Minimal user contract: an id, a display name and an avatar file path.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

public interface IUser {
    String getUserId();

    String getDisplayName();

    String getAvatarFilePath();
}

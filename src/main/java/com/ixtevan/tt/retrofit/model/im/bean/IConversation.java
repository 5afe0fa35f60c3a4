/*
 * Read-only view of a conversation's id, title, photo, date, members and unread count, plus a last
 * message that can be set.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.util.Date;
import java.util.List;

public interface IConversation {
    String getId();

    String getConvTitle();

    String getConvPhoto();

    Date getCreatedAt();

    List<IUser> getUsers();

    IMessage getLastMsg();

    void setLastMsg(IMessage lastMsg);

    int getUnreadCount();
}

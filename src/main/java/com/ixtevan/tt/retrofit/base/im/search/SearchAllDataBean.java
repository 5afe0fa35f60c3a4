/*
 * Holds combined search results as four lists: users, conversations, message groups and files,
 * each typed by a nested class of SearchBaseDataBean. Each list has its own next_ flag, so every
 * category reports its own continuation state.
 */
package com.ixtevan.tt.retrofit.base.im.search;

import java.io.Serializable;
import java.util.List;

public class SearchAllDataBean implements Serializable {

    private List<SearchBaseDataBean.UsersEntity> users;
    private List<SearchBaseDataBean.ConversationsEntity> conversations;
    private List<SearchBaseDataBean.MessagesEntity> messages;
    private List<SearchBaseDataBean.FilesEntity> files;
    /**
     * Each flag pairs with the list of the same category above it, and all four default to false
     * when unset.
     */
    private boolean next_user;
    private boolean next_conversation;
    private boolean next_message;
    private boolean next_file;

    public List<SearchBaseDataBean.UsersEntity> getUsers() {
        return users;
    }

    public List<SearchBaseDataBean.ConversationsEntity> getConversations() {
        return conversations;
    }

    public List<SearchBaseDataBean.MessagesEntity> getMessages() {
        return messages;
    }

    public List<SearchBaseDataBean.FilesEntity> getFiles() {
        return files;
    }

    public boolean isNext_user() {
        return next_user;
    }

    public boolean isNext_conversation() {
        return next_conversation;
    }

    public boolean isNext_message() {
        return next_message;
    }

    public boolean isNext_file() {
        return next_file;
    }
}

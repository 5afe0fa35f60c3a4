/*
 * Holds one grouped search result: a total count plus four separate lists of members,
 * conversations, messages and files, each typed with an entity class nested in SearchBaseDataBean.
 */
package com.ixtevan.tt.retrofit.base.im.search;

import java.io.Serializable;
import java.util.List;

public class SearchOtherDataBean implements Serializable {

    /**
     * total is a single int kept apart from the lists; nothing in this class ties it to their
     * sizes.
     */
    private int total;
    private List<SearchBaseDataBean.UsersEntity> members;
    private List<SearchBaseDataBean.ConversationsEntity> conversations;
    private List<SearchBaseDataBean.MsgEntity> messages;
    private List<SearchBaseDataBean.FilesEntity> files;

    public int getTotal() {
        return total;
    }

    public List<SearchBaseDataBean.UsersEntity> getMembers() {
        return members;
    }

    public List<SearchBaseDataBean.ConversationsEntity> getConversations() {
        return conversations;
    }

    public List<SearchBaseDataBean.MsgEntity> getMessages() {
        return messages;
    }

    public List<SearchBaseDataBean.FilesEntity> getFiles() {
        return files;
    }
}

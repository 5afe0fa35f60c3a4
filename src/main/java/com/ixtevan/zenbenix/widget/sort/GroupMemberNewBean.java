/*
 * Mutable holder for one team member row, ordered by PinyinNewComparator through sortLetters.
 * scopes keeps the member's ScopesBean from the team profile model as it is.
 */
package com.ixtevan.zenbenix.widget.sort;

import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;

/**
 * A row of the letter-sorted team member list.
 */
public class GroupMemberNewBean {
    private String id;
    private String name;
    private String avatar;
    private TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean scopes;
    /**
     * The comparator calls equals on it, so it must not be null; "#" sorts after every other
     * value.
     */
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean getScopes() {
        return scopes;
    }

    public void setScopes(TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean scopes) {
        this.scopes = scopes;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

/*
 * Describes a team: avatar, name, overview, total member count, owner and member profiles, id,
 * membership flag, completeness and proposal status. Only the end flag has a setter; everything
 * else is read-only.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class TeamBean implements Serializable {

    private boolean end;
    private String avatar;
    private String name;
    private String overview;
    /**
     * A separate integer, not derived from the member list, so the two can differ.
     */
    private int total_num;
    private UserProfileBean owner;
    /**
     * Typed by UserProfileBean, not the nested MemberBean below; the list is null if never filled.
     */
    private List<UserProfileBean> member;
    private String id;
    private boolean is_member;
    private int completeness;
    private String proposal_status;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public int getTotal_num() {
        return total_num;
    }

    public UserProfileBean getOwner() {
        return owner;
    }

    public List<UserProfileBean> getMember() {
        return member;
    }

    public String getId() {
        return id;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public int getCompleteness() {
        return completeness;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    public static class MemberBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}

/*
 * Serializable record of one member: several id and name strings, a phone, an avatar, a positions
 * string and a list of groups. Every field is exposed by a plain getter and setter pair with no
 * checks, so null and empty values pass through unchanged.
 */
package com.ixtevan.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the outer OrgMemberContent bean is declared Serializable alongside this type; serializing
 * the groups field works only if the List instance itself is serializable.
 */
public class OrgMemberData implements Serializable {
    private String uuid;
    private String entityUuid;
    private String memberName;
    private String memberNickname;
    private String memberPhone;
    private String avatar;
    /**
     * A single String, not a list, even though groups beside it is a list.
     */
    private String positions;
    private List<GroupModel> groups;
    /**
     * Nested static Serializable pair of a group uuid and name, so a member's groups serialize
     * together with it.
     */
    public static class GroupModel implements Serializable {
        private String groupUuid;
        private String groupName;
        public String getGroupUuid() { return groupUuid; }
        public void setGroupUuid(String groupUuid) { this.groupUuid = groupUuid; }
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
    }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getEntityUuid() { return entityUuid; }
    public void setEntityUuid(String entityUuid) { this.entityUuid = entityUuid; }
    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
    public String getMemberNickname() { return memberNickname; }
    public void setMemberNickname(String memberNickname) { this.memberNickname = memberNickname; }
    public String getMemberPhone() { return memberPhone; }
    public void setMemberPhone(String memberPhone) { this.memberPhone = memberPhone; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPositions() { return positions; }
    public void setPositions(String positions) { this.positions = positions; }
    public List<GroupModel> getGroups() { return groups; }
    public void setGroups(List<GroupModel> groups) { this.groups = groups; }
}

/*
 * Push command for member and admin changes in a conversation. It stands alone rather than
 * extending BaseCmd, repeats several of its fields, and adds the acting user, one or more target
 * users, an invite key, a business type and an admin change. The helper methods read
 * conversation_type and business_type to sort a group into team, department or project, and read
 * change to tell an admin being added from one being removed.
 */
package com.ixtevan.imsdk.bean;

import com.ixtevan.imsdk.enumdef.ChatBussType;
import com.ixtevan.imsdk.enumdef.ChatType;

import java.io.Serializable;
import java.util.List;

public class MemberChangeCmd implements Serializable {
    /**
     * change holds the admin-change word that isAddAdmin and isRemoveAdmin compare; admin_list is
     * kept as a single string.
     */
    private String usergroup_id,event_id,creator_id,type,conversation_id,admin_list,change;
    private String action;
    private String business_type;
    private String invite_key;
    /**
     * to_user holds a single target and to_users holds a list; the two are independent and either
     * may be null.
     */
    private ToUsersBean to_user;
    /**
     * The ints default to 0 when absent; the group helpers compare conversation_type against
     * ChatType values.
     */
    private int conversation_type,createat,sid;
    /**
     * Plain boolean, false unless set.
     */
    private boolean checkout;
    private List<ToUsersBean> to_users;
    private FromUserBean from_user;

    public ToUsersBean getTo_user() {
        return to_user;
    }

    public void setTo_user(ToUsersBean to_user) {
        this.to_user = to_user;
    }

    public String getInvite_key() {
        return invite_key;
    }

    public void setInvite_key(String invite_key) {
        this.invite_key = invite_key;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getAdmin_list() {
        return admin_list;
    }

    public void setAdmin_list(String admin_list) {
        this.admin_list = admin_list;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCreateat() {
        return createat;
    }

    public void setCreateat(int createat) {
        this.createat = createat;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public FromUserBean getFrom_user() {
        return from_user;
    }

    public void setFrom_user(FromUserBean from_user) {
        this.from_user = from_user;
    }

    public boolean isCheckout() {
        return checkout;
    }

    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }

    public List<ToUsersBean> getTo_users() {
        return to_users;
    }

    public void setTo_users(List<ToUsersBean> to_users) {
        this.to_users = to_users;
    }

    /**
     * The acting user; users nests further FromUserBean entries of the same shape.
     */
    public static class FromUserBean {
        private String avatar,name,user_id;
        private List<FromUserBean> users;

        private int role;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public List<FromUserBean> getUsers() {
            return users;
        }

        public void setUsers(List<FromUserBean> users) {
            this.users = users;
        }
    }

    /**
     * A target user with the same fields as FromUserBean except the nested users list.
     */
    public static class ToUsersBean {
        private String avatar,name,user_id;
        private int role;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }

    /**
     * 判断是否是团队org
     **/
    public boolean isTeamGroup() {
        // Only conversation_type is checked; business_type plays no part here.
        return getConversation_type() == ChatType.groupTeamOrg.value();
    }

    /**
     * 判断是否是部门群
     **/
    public boolean isDepartmentGroup() {
        // Both parts must match; because equals is called on the enum value, a null business_type
        // gives false.
        return getConversation_type() == ChatType.groupTeamPersonal.value()
                && ChatBussType.department.value().equals(getBusiness_type());
    }

    /**
     * 判断是否是项目群
     **/
    public boolean isProjectGroup() {
        // Same test as isDepartmentGroup, but with the project business type.
        return getConversation_type() == ChatType.groupTeamPersonal.value()
                && ChatBussType.project.value().equals(getBusiness_type());
    }
    /**
     * 群聊类型
     **/
    public int getGroupType(){
        // The checks run in order and the first true one wins: team gives 1, department 2, project
        // 3, and anything else 0. For example, a conversation_type equal to neither ChatType value
        // yields 0 whatever business_type holds.
        return isTeamGroup()?1:isDepartmentGroup()?2:isProjectGroup()?3:0;
    }

    public boolean isAddAdmin(){
        // Literal-first equals makes a null change give false; any word other than add or remove
        // makes both admin checks false.
        return "add".equals(getChange());
    }

    public boolean isRemoveAdmin(){
        return "remove".equals(getChange());
    }
}

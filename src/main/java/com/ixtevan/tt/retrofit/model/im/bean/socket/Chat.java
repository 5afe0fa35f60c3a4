/*
 * Holds one conversation's data as plain get/set properties, with two nested types: one for member
 * users and one for the parent conversation. Each accessor only reads or writes its own field. No
 * method derives one value from another, checks a range or copies a list, so callers must keep
 * related fields consistent themselves. Nested beans and lists are stored by reference, so a list
 * passed to a setter or returned by a getter is the same object the Chat keeps. The snake_case
 * field names are kept as written, so the property names follow them exactly.
 */
package com.ixtevan.tt.retrofit.model.im.bean.socket;

import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

public class Chat {

    /**
     * The primitive fields default to 0 or false when never set, so a stored 0 cannot be told
     * apart from an absent value; object fields default to null.
     */
    private String business_type;
    private boolean subscibe;
    private int is_outer;
    private int belong;
    private int receive_status;
    private int toplevel;
    private int starat;
    private int status;
    /**
     * Kept apart from offline_msgs: setting one never touches the other, and nothing here checks
     * that this message matches the list's first element.
     */
    private Msg first_offline_msg;
    /**
     * The parent link is held twice, as this object and as parent_conversation_id below; the two
     * are set independently and can disagree.
     */
    private ParentConversationBean parent_conversation;
    /**
     * member_title and memberTitle, like member_num and memberCount, are distinct fields with
     * distinct accessors, so code must read the same one that was written.
     */
    private String member_title;
    private String member_type;
    /**
     * sid is the only long field; the id-like values conversation_id, parent_conversation_id,
     * creator_id and usergroup_id are all Strings.
     */
    private long sid;
    private String conversation_id;
    private String parent_conversation_id;
    /**
     * Stored as an int here, while ParentConversationBean keeps its conversation_type as a String,
     * so comparing the two needs a conversion.
     */
    private int conversation_type;
    private String name;
    private String topic;
    private String purpose;//目的
    private String desc;
    private int of_unread_count;
    /**
     * Held as an int, so nothing above 2147483647 fits; this class applies no unit or range to it.
     */
    private int createat;
    private String creator_id;
    private String headimage;
    private int member_num;
    private List<Msg> offline_msgs;
    /**
     * creator and creator_id are separate fields, and nothing keeps creator's user_id equal to
     * creator_id.
     */
    private UsersBean creator;
    private List<UsersBean> users;
    /**
     * Declared as Object, so its runtime type depends on whatever filled it; callers must check
     * the type before casting.
     */
    private Object extra;
    /**
     * Chat and UsersBean each have their own usergroup_id field; the two are unrelated unless the
     * caller sets them alike.
     */
    private String usergroup_id;
    private String memberTitle;
    private int memberCount;


    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * The boolean getter uses the is-prefix with the field name spelled as declared, so the bean
     * property is subscibe.
     */
    public boolean isSubscibe() {
        return subscibe;
    }

    public void setSubscibe(boolean subscibe) {
        this.subscibe = subscibe;
    }

    public int getIs_outer() {
        return is_outer;
    }

    public void setIs_outer(int is_outer) {
        this.is_outer = is_outer;
    }

    public ParentConversationBean getParent_conversation() {
        return parent_conversation;
    }

    public void setParent_conversation(ParentConversationBean parent_conversation) {
        this.parent_conversation = parent_conversation;
    }

    public Msg getFirst_offline_msg() {
        return first_offline_msg;
    }

    public void setFirst_offline_msg(Msg first_offline_msg) {
        this.first_offline_msg = first_offline_msg;
    }

    public int getStarat() {
        return starat;
    }

    public void setStarat(int starat) {
        this.starat = starat;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getParent_conversation_id() {
        return parent_conversation_id;
    }

    public void setParent_conversation_id(String parent_conversation_id) {
        this.parent_conversation_id = parent_conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOf_unread_count() {
        return of_unread_count;
    }

    public void setOf_unread_count(int of_unread_count) {
        this.of_unread_count = of_unread_count;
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

    public UsersBean getCreator() {
        return creator;
    }

    public void setCreator(UsersBean creator) {
        this.creator = creator;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getMember_title() {
        return member_title;
    }

    public void setMember_title(String member_title) {
        this.member_title = member_title;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public int getToplevel() {
        return toplevel;
    }

    public void setToplevel(int toplevel) {
        this.toplevel = toplevel;
    }

    /**
     * Returns the stored list itself, which is null if never set; changes made through it change
     * this Chat.
     */
    public List<Msg> getOffline_msgs() {
        return offline_msgs;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show up
     * here.
     */
    public void setOffline_msgs(List<Msg> offline_msgs) {
        this.offline_msgs = offline_msgs;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getMemberTitle() {
        return memberTitle;
    }

    public void setMemberTitle(String memberTitle) {
        this.memberTitle = memberTitle;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }


    /**
     * Member record used both for the single creator and for each entry of users; it only stores
     * values, so a creator is not added to users by anything here.
     */
    public static class UsersBean {

        private String user_id;
        private String name;
        private String nickname;
        private String avatar;
        /**
         * An int rather than a boolean, so any value can be stored and nothing here limits it to 0
         * or 1.
         */
        private int workonline;
        private String usergroup_id;
        private String usergroup_name;
        private String score_adress;

        public String getScore_adress() {
            return score_adress;
        }

        public void setScore_adress(String score_adress) {
            this.score_adress = score_adress;
        }

        public String getUsergroup_id() {
            return usergroup_id;
        }

        public void setUsergroup_id(String usergroup_id) {
            this.usergroup_id = usergroup_id;
        }

        public String getUsergroup_name() {
            return usergroup_name;
        }

        public void setUsergroup_name(String usergroup_name) {
            this.usergroup_name = usergroup_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getWorkonline() {
            return workonline;
        }

        public void setWorkonline(int workonline) {
            this.workonline = workonline;
        }
    }

    /**
     * Compact view of the parent conversation; its first accessors come before the field
     * declarations, which Java allows because member order does not affect methods.
     */
    public static class ParentConversationBean {
        public String getConversation_id() {
            return conversation_id;
        }

        public void setConversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
        }

        private String name;
        private String headimage;
        private String conversation_id;
        private String conversation_type;

        public String getConversation_type() {
            return conversation_type;
        }

        public void setConversation_type(String conversation_type) {
            this.conversation_type = conversation_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }


        @Override
        public String toString() {
            // Returns whatever GsonUtils.toJson produces for this bean instead of Object's default
            // class-and-hash text; Chat and UsersBean keep the default toString.
            return GsonUtils.toJson(this);
        }
    }
}

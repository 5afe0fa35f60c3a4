/*
 * Holds one contact-list entry that is either a conversation (group or one-to-one) or a user.
 * Group fields, user fields and staff-management fields all sit side by side in one Serializable
 * object. Identity rests on conversation_id alone: equals and hashCode both use it, so hash-based
 * collections treat two beans with the same id as one entry. isGroup and isGuanZhu derive flags
 * from conversation_type and starat, and getSortString exposes initials as the sort key. The
 * nested CreatorBean is a small user record, used both for the creator and for each entry of
 * users.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

import com.ixtevan.tt.retrofit.model.im.bean.ListItemSortListener;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊或单聊 实体类
 */

public class TeamAndFriendBean implements Serializable, ListItemSortListener {
    //群对象的字段
    private String conversation_id;//群ID
    /**
     * Read by isGroup. The default 0 and the value 1 count as not a group, and every other int
     * counts as a group.
     */
    private int conversation_type;//会话类型 1：单聊 2：固定群聊 5：讨论组 6：其他聊天组 7：客服
    private String name;//群名称
    private String name_pinyin_all;//群名拼音全拼
    private String name_pinyin_short;//群名拼音简拼
    private String topic;//群话题
    private String purpose;//群目标
    private String desc;//群描述
    private int unread_num;//未读数
    /**
     * Held as an int, so any timestamp written here must fit in Integer range.
     */
    private int createat;//创建时间 时间戳
    private String creator_id;//创建者id
    private int member_num;//成员数量
    private int status;//群状态
    private int belong;//群类型分类
    private String headimage;//群头像地址
    private int receive_status;//接受消息状态
    private String member_title;//成员的头衔
    private String member_type;//成员的角色
    private int toplevel;//置顶
    private String user_id;//用户ID
    private String nickname;//昵称
    private String nickname_pingyin_all;//昵称全拼
    private String nickname_pingyin_short;//昵称简拼
    private String phone;//用户电话号码
    private String email;//用户邮箱
    /**
     * Returned as the sort string by getSortString. It stays null unless it is set.
     */
    private String initials;//分组字母
    private String avatar;//用户头像
    private int workonline;//用户在线状态 1:在线 0:离线
    private String partment;//用户部门
    private String jobtitle;//用户职位
    private String birthday;//用户生日
    private int gender;//性别 1: 男 2: 女
    private int starat;//是否关注 0：没关注 》0 关注
    /**
     * Kept beside creator_id as a separate value, and nothing in this class keeps the two in
     * agreement.
     */
    private CreatorBean creator;

    //职员管理
    private int staff_type;//职员性质

    private String usergroup_name;//行业

    /**
     * Must hold a Serializable List implementation such as ArrayList, or Java serialization of the
     * whole bean fails. It is null until setUsers is called.
     */
    private List<TeamAndFriendBean.CreatorBean> users;//群成员列表

    //职员管理  经营方式 1. 创客 2.公司
    private String business_type;

    /**
     * business_type is a String, so the numbered kinds in the note above must be compared as text,
     * for example "1", not as ints.
     */
    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getUsergroup_name() {
        return usergroup_name;
    }

    public void setUsergroup_name(String usergroup_name) {
        this.usergroup_name = usergroup_name;
    }

    public int getStaff_type() {
        return staff_type;
    }

    public void setStaff_type(int staff_type) {
        this.staff_type = staff_type;
    }

    /**
     * Gives the ListItemSortListener sort string by returning initials, which is null when
     * initials was never set.
     */
    @Override
    public String getSortString() {
        return initials;
    }

    public boolean isGroup() {
        // Example: type 2, 5 or 7 gives true. A bean whose type was never set keeps 0 and gives
        // false, as does type 1.
        return conversation_type != 0 && conversation_type != 1;
    }

    public boolean isGuanZhu() {
        // Uses the getter, so only a positive starat gives true. Zero and any negative value both
        // give false. Example: starat 3 gives true, and starat 0 gives false.
        if (getStarat() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //只按 conversation_id 判断相等
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof TeamAndFriendBean) {
            // This bean's conversation_id must be non-null when it is compared with another
            // TeamAndFriendBean, or the call throws NullPointerException. A null id on the other
            // bean just gives false. Any other type, null included, also gives false. Example: two
            // beans with id "a" but different names are equal.
            result = getConversation_id().equals(((TeamAndFriendBean) o).getConversation_id());
        }
        return result;
    }

    //与 equals 一致，只按 conversation_id 计算
    @Override
    public int hashCode() {
        // A null id hashes to 0, so a bean without an id can still be stored in a HashSet. Beans
        // that equals treats as the same always get the same hash.
        return conversation_id == null ? 0 : conversation_id.hashCode();
    }

    public int getStarat() {
        return starat;
    }

    public void setStarat(int starat) {
        this.starat = starat;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    /**
     * Changing the id after the bean is stored in a HashSet or used as a HashMap key changes its
     * hash, so that collection can no longer find it.
     */
    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    /**
     * Accepts any int without checking, and changing it can flip the result of isGroup.
     */
    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_pinyin_all() {
        return name_pinyin_all;
    }

    public void setName_pinyin_all(String name_pinyin_all) {
        this.name_pinyin_all = name_pinyin_all;
    }

    public String getName_pinyin_short() {
        return name_pinyin_short;
    }

    public void setName_pinyin_short(String name_pinyin_short) {
        this.name_pinyin_short = name_pinyin_short;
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

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_pingyin_all() {
        return nickname_pingyin_all;
    }

    public void setNickname_pingyin_all(String nickname_pingyin_all) {
        this.nickname_pingyin_all = nickname_pingyin_all;
    }

    public String getNickname_pingyin_short() {
        return nickname_pingyin_short;
    }

    public void setNickname_pingyin_short(String nickname_pingyin_short) {
        this.nickname_pingyin_short = nickname_pingyin_short;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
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

    public String getPartment() {
        return partment;
    }

    public void setPartment(String partment) {
        this.partment = partment;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's changes alter this bean's member
     * list.
     */
    public List<TeamAndFriendBean.CreatorBean> getUsers() {
        return users;
    }

    /**
     * Stores the given reference as is, so later changes to that list show up here.
     */
    public void setUsers(List<TeamAndFriendBean.CreatorBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        // Prints every field, and prints users through the list's own toString. CreatorBean does
        // not override toString, so creator and each member print as a class name and hash code.
        return "TeamAndFriendBean{" +
                "conversation_id='" + conversation_id + '\'' +
                ", conversation_type=" + conversation_type +
                ", name='" + name + '\'' +
                ", name_pinyin_all='" + name_pinyin_all + '\'' +
                ", name_pinyin_short='" + name_pinyin_short + '\'' +
                ", topic='" + topic + '\'' +
                ", purpose='" + purpose + '\'' +
                ", desc='" + desc + '\'' +
                ", unread_num=" + unread_num +
                ", createat=" + createat +
                ", creator_id='" + creator_id + '\'' +
                ", member_num=" + member_num +
                ", status=" + status +
                ", belong=" + belong +
                ", headimage='" + headimage + '\'' +
                ", receive_status=" + receive_status +
                ", member_title='" + member_title + '\'' +
                ", member_type='" + member_type + '\'' +
                ", toplevel=" + toplevel +
                ", user_id='" + user_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nickname_pingyin_all='" + nickname_pingyin_all + '\'' +
                ", nickname_pingyin_short='" + nickname_pingyin_short + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", initials='" + initials + '\'' +
                ", avatar='" + avatar + '\'' +
                ", workonline=" + workonline +
                ", partment='" + partment + '\'' +
                ", jobtitle='" + jobtitle + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", starat=" + starat +
                ", staff_type=" + staff_type +
                ", usergroup_name='" + usergroup_name + '\'' +
                ", users=" + users +
                ", business_type='" + business_type + '\'' +
                ", creator=" + creator +
                '}';
    }

    /**
     * Minimal user record used for creator and for each member in users. It implements
     * Serializable so the outer bean can be serialized together with it. It keeps Object's equals,
     * so two instances with the same user_id are still distinct in collections.
     */
    public static class CreatorBean implements Serializable {

        /**
         * Plain identifier with no check on its format. It plays no part in equality, unlike the
         * outer conversation_id.
         */
        private String user_id;
        private String name;
        private String nickname;
        private String avatar;
        private int workonline;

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
}

/*
 * Plain data holder for one user record. It carries the user id, a linked conversation id, a name
 * and a nickname each with full and short pinyin forms, contact details, online state, a group
 * status code, profile fields and three reserved strings. It has no behavior beyond getters and
 * setters, which copy values in and out without checks, so a null or unlisted code passes through
 * unchanged.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

public class MyFriendBean {

    /**
     * Identity field only by convention; this class defines no equals, so two instances with the
     * same user_id are still different objects to collections.
     */
    private String user_id;                // 用户ID
    private String conversation_id;        // 群ID
    private String name;                   // 姓名
    /**
     * Neither pinyin form is computed here; callers must keep both in step with name when it
     * changes.
     */
    private String name_pinyin_all;        // 姓名全拼
    private String name_pinyin_short;      // 姓名简拼
    private String nickname;               // 昵称
    /**
     * setNickname does not touch these two, so they must be updated alongside nickname.
     */
    private String nickname_pingyin_all;   // 昵称全拼
    private String nickname_pingyin_short; // 昵称简拼
    private String phone;                  // 用户电话号码
    private String email;                  // 用户邮箱
    /**
     * Held as given; no single-letter or upper-case rule is applied.
     */
    private String initials;               //  分组字母
    private String avatar;                 //  用户头像
    /**
     * Any int is accepted, though only 1 and 0 have a listed meaning.
     */
    private int    workonline;             //  用户在线状态 1:在线 0:离线
    /**
     * Codes are not validated, so values outside 1, 2, 3, 4 and 10 are stored as they arrive.
     */
    private int    status;                 // 群状态 1: 正常 2: 解散 3:退群 4: 被群主踢出去 10:群在撮合中
    private String partment;               // 部门
    private String jobtitle;               //  职位
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    private String birthday;               // 生日时间戳
    private int    gender;                 //  性别 1: 男 2: 女
    /**
     * Carried through unchanged; nothing in this class reads them.
     */
    private String beta1;                  // 预留字段1
    private String beta2;                  // 预留字段2
    private String beta3;                  // 预留字段3

    /**
     * Leaves every String null and every int 0. For workonline, 0 reads as offline, but 0 matches
     * none of the listed codes for status or gender.
     */
    public MyFriendBean() {
    }

    /**
     * Takes all 21 fields in declaration order. Most of them are Strings, so swapping two adjacent
     * arguments such as name and nickname still compiles and silently stores the wrong values.
     */
    public MyFriendBean(String user_id, String conversation_id, String name, String name_pinyin_all, String name_pinyin_short, String nickname, String nickname_pingyin_all, String nickname_pingyin_short, String phone, String email, String initials, String avatar, int workonline, int status, String partment, String jobtitle, String birthday, int gender, String beta1, String beta2, String beta3) {
        this.user_id = user_id;
        this.conversation_id = conversation_id;
        this.name = name;
        this.name_pinyin_all = name_pinyin_all;
        this.name_pinyin_short = name_pinyin_short;
        this.nickname = nickname;
        this.nickname_pingyin_all = nickname_pingyin_all;
        this.nickname_pingyin_short = nickname_pingyin_short;
        this.phone = phone;
        this.email = email;
        this.initials = initials;
        this.avatar = avatar;
        this.workonline = workonline;
        this.status = status;
        this.partment = partment;
        this.jobtitle = jobtitle;
        this.birthday = birthday;
        this.gender = gender;
        this.beta1 = beta1;
        this.beta2 = beta2;
        this.beta3 = beta3;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getBeta1() {
        return beta1;
    }

    public void setBeta1(String beta1) {
        this.beta1 = beta1;
    }

    public String getBeta2() {
        return beta2;
    }

    public void setBeta2(String beta2) {
        this.beta2 = beta2;
    }

    public String getBeta3() {
        return beta3;
    }

    public void setBeta3(String beta3) {
        this.beta3 = beta3;
    }
}

/*
 * Flat search result row that mixes several ids and names with three int codes and one string
 * code. It extends nothing and is not Serializable.
 */
package com.ixtevan.im.activity.company.org.bean;

public class SearchBean {
    /**
     * type, conversationType and status are separate int codes; each reads 0 when unset, so 0
     * cannot be told apart from a missing value.
     */
    private int type;
    private String id;
    private String name;
    private String nickname;
    private String phone;
    private String avatar;
    private int conversationType;
    private int status;
    /**
     * Stored as a String, unlike the int codes above it, and null until set.
     */
    private String business_type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getBusiness_type() { return business_type; }
    public void setBusiness_type(String business_type) { this.business_type = business_type; }
}

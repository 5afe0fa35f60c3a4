/*
 * Serializable profile record with nested location, scope and team records. Its accessors read and
 * write fields without checks or defaults. Field and accessor names keep their underscore forms,
 * and some fields have a getter only or a setter only in this class.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class UserProfileBean implements Serializable {

    private String avatar;
    private String name;
    private String phone;
    private String overview;
    /**
     * Integer, so it is null when absent, unlike the int fields, which default to 0.
     */
    private Integer gender;
    private AntchainBean antchain;
    /**
     * Primitive booleans here and below read false when never set.
     */
    private boolean id_verify;
    private String client_verify;
    private int vip_type;
    private String vip_name;
    private int vip_expire;
    private List<ScopesBean> scopes;
    private List<String> skills;
    /**
     * The double underscore is part of the name, and the accessors use it as well.
     */
    private int proposal__price;
    private String mtype;
    private String company_name;
    private LocationBean location;
    private String id;
    private boolean is_favorite;
    private String real_name;
    private String id_number;
    /**
     * Has no setter and is not derived from gender in this class.
     */
    private String genderStr;
    private int completeness;
    private int hosted;
    private boolean is_member;
    private String title;
    private String ftype;
    private String proposal_status;
    private boolean vip_half;
    private TeamBean team;
    private boolean is_quick;
    private String email;
    private String address;
    private String alipay;
    private String alipay_com;
    /**
     * Has a setter but no getter in this class.
     */
    private String accept_at;
    private boolean is_invite;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    /**
     * May return null; unboxing it straight into an int throws NullPointerException.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public AntchainBean getAntchain() {
        return antchain;
    }

    public boolean isId_verify() {
        return id_verify;
    }

    public void setId_verify(boolean id_verify) {
        this.id_verify = id_verify;
    }

    public String getClient_verify() {
        return client_verify;
    }

    public void setClient_verify(String client_verify) {
        this.client_verify = client_verify;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getVip_name() {
        return vip_name;
    }

    public int getVip_expire() {
        return vip_expire;
    }

    public List<ScopesBean> getScopes() {
        return scopes;
    }

    public List<String> getSkills() {
        return skills;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public int getProposal__price() {
        return proposal__price;
    }

    public void setProposal__price(int proposal__price) {
        this.proposal__price = proposal__price;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getCompany_name() {
        return company_name;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The boolean accessors keep the field name, as is_favorite(), rather than isIs_favorite().
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public int getCompleteness() {
        return completeness;
    }

    public void setCompleteness(int completeness) {
        this.completeness = completeness;
    }

    public int getHosted() {
        return hosted;
    }

    public void setHosted(int hosted) {
        this.hosted = hosted;
    }

    public boolean is_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getTitle() {
        return title;
    }

    public String getFtype() {
        return ftype;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    public boolean isVip_half() {
        return vip_half;
    }

    public TeamBean getTeam() {
        return team;
    }

    public boolean is_quick() {
        return is_quick;
    }

    public void setIs_quick(boolean is_quick) {
        this.is_quick = is_quick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipay_com() {
        return alipay_com;
    }

    public void setAlipay_com(String alipay_com) {
        this.alipay_com = alipay_com;
    }

    public void setAccept_at(String accept_at) {
        this.accept_at = accept_at;
    }

    public boolean is_invite() {
        return is_invite;
    }

    public void setIs_invite(boolean is_invite) {
        this.is_invite = is_invite;
    }

    /**
     * Each scope pairs a name with a list of text values.
     */
    public static class ScopesBean implements Serializable {

        private String name;
        private List<String> value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    public static class LocationBean implements Serializable {

        /**
         * Integer id may be null, while parent_id is a primitive int.
         */
        private Integer id;
        private String parent_name;
        private String name;
        private int parent_id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * parent_id can be set but has no getter in this class.
         */
        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Holds only an id, which is readable but has no setter here.
     */
    public static class TeamBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}

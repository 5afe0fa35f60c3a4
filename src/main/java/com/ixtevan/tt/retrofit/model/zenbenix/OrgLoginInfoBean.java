/*
 * Models a nested data tree, described in the class comment below, as plain holders: the top
 * object carries one ContentBean, which pairs an OrgBeanX with a RedisBean, and RedisBean points
 * on to ProfileBean and AcmBean types. Each class here has a default no-argument constructor and a
 * getter and setter for each field it declares, so a tree is built by creating a child, filling it
 * and passing it to its parent's setter. No accessor validates, copies or converts. Declared
 * reference fields read null until set and declared int fields read 0.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.util.List;

/**
 * 验证登录成功
 * 并获取到当前在企业的信息
 */
public class OrgLoginInfoBean extends BaseBeanTwo {

    /**
     * Single payload object, null until setContent is called. Callers walking content to redis to
     * token must null-check each step: for a fresh bean, getContent().getRedis() throws
     * NullPointerException.
     */
    private ContentBean content;

    /**
     * Returns the stored ContentBean itself, not a copy, so changes made through the returned
     * object show up for every other holder of this bean.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created on its own with new OrgLoginInfoBean.ContentBean()
     * and needs no enclosing instance. It joins two branches, org and redis, which are set and
     * read independently of each other.
     */
    public static class ContentBean {

        /**
         * Typed OrgBeanX here, unlike RedisBean.org, which is a plain Object; null until setOrg is
         * called.
         */
        private OrgBeanX org;

        /**
         * Holds the token, user and entity strings plus profile and acm objects. Also null until
         * set, and having org set says nothing about whether redis is set.
         */
        private RedisBean redis;

        /**
         * Returns the stored reference unchanged; null on a fresh ContentBean.
         */
        public RedisBean getRedis() {
            return redis;
        }

        public void setRedis(RedisBean redis) {
            this.redis = redis;
        }

        /**
         * Returns the stored OrgBeanX; a caller reading getOrg().getIsManager() must first check
         * for null.
         */
        public OrgBeanX getOrg() {
            return org;
        }

        public void setOrg(OrgBeanX org) {
            this.org = org;
        }

        /**
         * Holds one value as a raw int. No mapping to boolean is done here, so callers decide
         * which values count as a match.
         */
        public static class OrgBeanX {

            /**
             * Defaults to 0 when never set, so a missing value and an explicit 0 look the same: a
             * fresh OrgBeanX returns 0 from getIsManager.
             */
            private int isManager;

            public int getIsManager() {
                return isManager;
            }

            public void setIsManager(int isManager) {
                this.isManager = isManager;
            }
        }

        /**
         * Flat holder of user and entity strings plus three object fields (profile, acm, org).
         * Fields can be set in any order and none is derived from another.
         */
        public static class RedisBean {

            /**
             * Stored exactly as given. setToken accepts null or an empty string without complaint,
             * so any check on the token is the caller's job.
             */
            private String token;
            private String userUuid;
            private String phone;
            /**
             * Kept apart from entityName; setting one does not update the other, so code that
             * switches the current entity must set both to keep them matching.
             */
            private String currentEntityUuid;
            /**
             * Null until setProfile is called. ProfileBean declares no fields, so only its
             * presence can be observed through this field.
             */
            private ProfileBean profile;
            /**
             * Kept as a String, not a boolean or number, so comparisons are made on the stored
             * text.
             */
            private String exemptAuth;
            private String entityName;
            /**
             * Typed Object, unlike ContentBean.org, which is OrgBeanX. Whatever value is assigned
             * is kept as is, so readers must test with instanceof before casting and expect null
             * when unset.
             */
            private Object org;
            private String userName;
            /**
             * Separate from MemberBean.roleTags; the two lists are different fields and neither
             * setter touches the other.
             */
            private List<String> roleTags;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUserUuid() {
                return userUuid;
            }

            public void setUserUuid(String userUuid) {
                this.userUuid = userUuid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Returns the stored string untouched; null when never set.
             */
            public String getCurrentEntityUuid() {
                return currentEntityUuid;
            }

            public void setCurrentEntityUuid(String currentEntityUuid) {
                this.currentEntityUuid = currentEntityUuid;
            }

            public ProfileBean getProfile() {
                return profile;
            }

            /**
             * Stores the reference as given; a null argument clears the field.
             */
            public void setProfile(ProfileBean profile) {
                this.profile = profile;
            }

            /**
             * Returns the raw Object. A cast such as (String) getOrg() throws ClassCastException
             * when a value of another type was stored.
             */
            public Object getOrg() {
                return org;
            }

            public void setOrg(Object org) {
                this.org = org;
            }

            /**
             * Reads the acm field declared further down. Field order inside a Java class does not
             * affect access, so this works wherever the declaration sits.
             */
            public AcmBean getAcm() {
                return acm;
            }

            public void setAcm(AcmBean acm) {
                this.acm = acm;
            }

            /**
             * Null until setAcm is called. AcmBean declares no fields, so the value carries no
             * data beyond being present or null.
             */
            private AcmBean acm;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the stored String as is, with no parsing into any other type.
             */
            public String getExemptAuth() {
                return exemptAuth;
            }

            public void setExemptAuth(String exemptAuth) {
                this.exemptAuth = exemptAuth;
            }

            public String getEntityName() {
                return entityName;
            }

            public void setEntityName(String entityName) {
                this.entityName = entityName;
            }

            /**
             * Returns the same List instance passed to setRoleTags, so adding or removing tags
             * through either reference changes what the other sees; null when never set.
             */
            public List<String> getRoleTags() {
                return roleTags;
            }

            /**
             * Stores the caller's list by reference without copying or checking for duplicates:
             * passing ["a", "a"] keeps both entries.
             */
            public void setRoleTags(List<String> roleTags) {
                this.roleTags = roleTags;
            }

            /**
             * Declares no fields, so an instance holds no readable data; only whether the field
             * pointing to it is null can be observed.
             */
            public static class AcmBean {
            }

            /**
             * Declares no fields of its own and holds only two nested types, reached by qualified
             * names such as RedisBean.ProfileBean.OrgBean.
             */
            public static class ProfileBean {

                /**
                 * Empty like AcmBean; instances hold no data.
                 */
                public static class ZenbenixBean {
                }

                /**
                 * Wraps one MemberBean. The member is created and filled separately and stays null
                 * until setMember is called.
                 */
                public static class OrgBean {

                    private MemberBean member;

                    /**
                     * Returns the stored MemberBean reference, not a copy.
                     */
                    public MemberBean getMember() {
                        return member;
                    }

                    public void setMember(MemberBean member) {
                        this.member = member;
                    }

                    /**
                     * Flat record of one member's details. Field types follow three patterns:
                     * String for text, int for status-like numbers that default to 0, and Object
                     * for values whose type is left open and that default to null. No field is
                     * derived from another.
                     */
                    public static class MemberBean {

                        /**
                         * uuid, entityUuid and mainGroupUuid are separate strings; setting one
                         * does not change the others.
                         */
                        private String uuid;
                        private String entityName;
                        private String entityUuid;
                        private String memberName;
                        /**
                         * mainGroup and mainGroupUuid are stored apart from the groups list, and
                         * nothing here checks that the main group appears in groups.
                         */
                        private String mainGroup;
                        private String mainGroupUuid;
                        /**
                         * These date-like fields, like the others typed Object below, hold
                         * whatever was assigned (string, number or other) with no parsing.
                         * onboardAt, by contrast, is a String.
                         */
                        private Object currentCntStartDate;
                        private Object currentCntEndDate;
                        /**
                         * A single String, not a list, so any splitting into several values is
                         * left to the caller.
                         */
                        private String positions;
                        private Object firstCntStartDate;
                        private Object firstCntEndDate;
                        private String memberPhone;
                        private String memberNickname;
                        private String email;
                        private Object gender;
                        /**
                         * jobPositionId and jobPositionSetId are int and read 0 when unset, while
                         * the jobGrade fields below are Object and read null. Code treating both
                         * kinds alike must test for 0 on the first and null on the second.
                         */
                        private int jobPositionId;
                        private String jobPositionName;
                        private int jobPositionSetId;
                        private String jobPositionSetName;
                        private Object jobGradeId;
                        private Object jobGradeName;
                        private Object jobGradeSetId;
                        private Object jobGradeSetName;
                        /**
                         * Run of Object fields with no fixed type. Each getter returns the stored
                         * reference untouched, so readers need instanceof before casting.
                         */
                        private Object bcdNumber;
                        private Object bcdName;
                        private Object bcdBranchName;
                        private Object wechat;
                        private Object lnkName;
                        private Object lnkTelephone;
                        private Object lnkRelations;
                        private Object tel;
                        private Object idcard;
                        private Object marriaged;
                        private Object birthDate;
                        private Object socialAccount;
                        private Object fundAccount;
                        /**
                         * memberStatus, verifyStatus, memberEnabled, grouped, entityActivated,
                         * isDefaultAvatar and memberType are all int and default to 0. No meaning
                         * is given to their values in this class.
                         */
                        private int memberStatus;
                        /**
                         * A single String, while roleTags further down is a List<String>. The two
                         * are stored independently and never synced.
                         */
                        private String roleInfo;
                        private Object cntType;
                        private Object cntNo;
                        private int verifyStatus;
                        private Object attendAt;
                        private String onboardAt;
                        private String headBorder;
                        private int memberEnabled;
                        /**
                         * One String; no format is parsed or enforced.
                         */
                        private String workDays;
                        private String memberHeadUrl;
                        /**
                         * An int kept apart from the groups list, so its value is not tied to
                         * whether groups is null or empty.
                         */
                        private int grouped;
                        private Object memberNo;
                        /**
                         * List of GroupsBean entries held by reference. Null means never set,
                         * which is distinct from an empty list.
                         */
                        private List<GroupsBean> groups;
                        private List<String> roleTags;
                        /**
                         * Wildcard lists: readers get elements only as Object, and no element
                         * other than null can be added through a List<?> reference, so callers
                         * needing typed elements cast each one.
                         */
                        private List<?> attachmentQuit;
                        private List<?> attachments;
                        /**
                         * avatar and memberHeadUrl are two separate String fields and nothing
                         * keeps them in step; isDefaultAvatar is a third, independent int.
                         */
                        private String avatar;
                        private int entityActivated;
                        private Object familyAddress;
                        private int isDefaultAvatar;
                        private int memberType;
                        private Object officeLocation;
                        private Object positiveAt;
                        private Object probation;
                        private Object remark;
                        private Object renewalTimes;
                        private Object term;

                        public String getUuid() {
                            return uuid;
                        }

                        public void setUuid(String uuid) {
                            this.uuid = uuid;
                        }

                        public String getEntityName() {
                            return entityName;
                        }

                        public void setEntityName(String entityName) {
                            this.entityName = entityName;
                        }

                        public String getEntityUuid() {
                            return entityUuid;
                        }

                        public void setEntityUuid(String entityUuid) {
                            this.entityUuid = entityUuid;
                        }

                        public String getMemberName() {
                            return memberName;
                        }

                        public void setMemberName(String memberName) {
                            this.memberName = memberName;
                        }

                        public String getMainGroup() {
                            return mainGroup;
                        }

                        public void setMainGroup(String mainGroup) {
                            this.mainGroup = mainGroup;
                        }

                        public String getMainGroupUuid() {
                            return mainGroupUuid;
                        }

                        public void setMainGroupUuid(String mainGroupUuid) {
                            this.mainGroupUuid = mainGroupUuid;
                        }

                        public Object getCurrentCntStartDate() {
                            return currentCntStartDate;
                        }

                        public void setCurrentCntStartDate(Object currentCntStartDate) {
                            this.currentCntStartDate = currentCntStartDate;
                        }

                        public Object getCurrentCntEndDate() {
                            return currentCntEndDate;
                        }

                        public void setCurrentCntEndDate(Object currentCntEndDate) {
                            this.currentCntEndDate = currentCntEndDate;
                        }

                        public String getPositions() {
                            return positions;
                        }

                        public void setPositions(String positions) {
                            this.positions = positions;
                        }

                        public Object getFirstCntStartDate() {
                            return firstCntStartDate;
                        }

                        public void setFirstCntStartDate(Object firstCntStartDate) {
                            this.firstCntStartDate = firstCntStartDate;
                        }

                        public Object getFirstCntEndDate() {
                            return firstCntEndDate;
                        }

                        public void setFirstCntEndDate(Object firstCntEndDate) {
                            this.firstCntEndDate = firstCntEndDate;
                        }

                        public String getMemberPhone() {
                            return memberPhone;
                        }

                        public void setMemberPhone(String memberPhone) {
                            this.memberPhone = memberPhone;
                        }

                        public String getMemberNickname() {
                            return memberNickname;
                        }

                        public void setMemberNickname(String memberNickname) {
                            this.memberNickname = memberNickname;
                        }

                        public String getEmail() {
                            return email;
                        }

                        public void setEmail(String email) {
                            this.email = email;
                        }

                        public Object getGender() {
                            return gender;
                        }

                        public void setGender(Object gender) {
                            this.gender = gender;
                        }

                        public int getJobPositionId() {
                            return jobPositionId;
                        }

                        public void setJobPositionId(int jobPositionId) {
                            this.jobPositionId = jobPositionId;
                        }

                        public String getJobPositionName() {
                            return jobPositionName;
                        }

                        public void setJobPositionName(String jobPositionName) {
                            this.jobPositionName = jobPositionName;
                        }

                        public int getJobPositionSetId() {
                            return jobPositionSetId;
                        }

                        public void setJobPositionSetId(int jobPositionSetId) {
                            this.jobPositionSetId = jobPositionSetId;
                        }

                        public String getJobPositionSetName() {
                            return jobPositionSetName;
                        }

                        public void setJobPositionSetName(String jobPositionSetName) {
                            this.jobPositionSetName = jobPositionSetName;
                        }

                        public Object getJobGradeId() {
                            return jobGradeId;
                        }

                        public void setJobGradeId(Object jobGradeId) {
                            this.jobGradeId = jobGradeId;
                        }

                        public Object getJobGradeName() {
                            return jobGradeName;
                        }

                        public void setJobGradeName(Object jobGradeName) {
                            this.jobGradeName = jobGradeName;
                        }

                        public Object getJobGradeSetId() {
                            return jobGradeSetId;
                        }

                        public void setJobGradeSetId(Object jobGradeSetId) {
                            this.jobGradeSetId = jobGradeSetId;
                        }

                        public Object getJobGradeSetName() {
                            return jobGradeSetName;
                        }

                        public void setJobGradeSetName(Object jobGradeSetName) {
                            this.jobGradeSetName = jobGradeSetName;
                        }

                        public Object getBcdNumber() {
                            return bcdNumber;
                        }

                        public void setBcdNumber(Object bcdNumber) {
                            this.bcdNumber = bcdNumber;
                        }

                        public Object getBcdName() {
                            return bcdName;
                        }

                        public void setBcdName(Object bcdName) {
                            this.bcdName = bcdName;
                        }

                        public Object getBcdBranchName() {
                            return bcdBranchName;
                        }

                        public void setBcdBranchName(Object bcdBranchName) {
                            this.bcdBranchName = bcdBranchName;
                        }

                        public Object getWechat() {
                            return wechat;
                        }

                        public void setWechat(Object wechat) {
                            this.wechat = wechat;
                        }

                        public Object getLnkName() {
                            return lnkName;
                        }

                        public void setLnkName(Object lnkName) {
                            this.lnkName = lnkName;
                        }

                        public Object getLnkTelephone() {
                            return lnkTelephone;
                        }

                        public void setLnkTelephone(Object lnkTelephone) {
                            this.lnkTelephone = lnkTelephone;
                        }

                        public Object getLnkRelations() {
                            return lnkRelations;
                        }

                        public void setLnkRelations(Object lnkRelations) {
                            this.lnkRelations = lnkRelations;
                        }

                        public Object getTel() {
                            return tel;
                        }

                        public void setTel(Object tel) {
                            this.tel = tel;
                        }

                        public Object getIdcard() {
                            return idcard;
                        }

                        public void setIdcard(Object idcard) {
                            this.idcard = idcard;
                        }

                        public Object getMarriaged() {
                            return marriaged;
                        }

                        public void setMarriaged(Object marriaged) {
                            this.marriaged = marriaged;
                        }

                        public Object getBirthDate() {
                            return birthDate;
                        }

                        public void setBirthDate(Object birthDate) {
                            this.birthDate = birthDate;
                        }

                        public Object getSocialAccount() {
                            return socialAccount;
                        }

                        public void setSocialAccount(Object socialAccount) {
                            this.socialAccount = socialAccount;
                        }

                        public Object getFundAccount() {
                            return fundAccount;
                        }

                        public void setFundAccount(Object fundAccount) {
                            this.fundAccount = fundAccount;
                        }

                        public int getMemberStatus() {
                            return memberStatus;
                        }

                        public void setMemberStatus(int memberStatus) {
                            this.memberStatus = memberStatus;
                        }

                        public String getRoleInfo() {
                            return roleInfo;
                        }

                        public void setRoleInfo(String roleInfo) {
                            this.roleInfo = roleInfo;
                        }

                        public Object getCntType() {
                            return cntType;
                        }

                        public void setCntType(Object cntType) {
                            this.cntType = cntType;
                        }

                        public Object getCntNo() {
                            return cntNo;
                        }

                        public void setCntNo(Object cntNo) {
                            this.cntNo = cntNo;
                        }

                        public int getVerifyStatus() {
                            return verifyStatus;
                        }

                        public void setVerifyStatus(int verifyStatus) {
                            this.verifyStatus = verifyStatus;
                        }

                        public Object getAttendAt() {
                            return attendAt;
                        }

                        public void setAttendAt(Object attendAt) {
                            this.attendAt = attendAt;
                        }

                        public String getOnboardAt() {
                            return onboardAt;
                        }

                        public void setOnboardAt(String onboardAt) {
                            this.onboardAt = onboardAt;
                        }

                        public String getHeadBorder() {
                            return headBorder;
                        }

                        public void setHeadBorder(String headBorder) {
                            this.headBorder = headBorder;
                        }

                        public int getMemberEnabled() {
                            return memberEnabled;
                        }

                        public void setMemberEnabled(int memberEnabled) {
                            this.memberEnabled = memberEnabled;
                        }

                        public String getWorkDays() {
                            return workDays;
                        }

                        public void setWorkDays(String workDays) {
                            this.workDays = workDays;
                        }

                        public String getMemberHeadUrl() {
                            return memberHeadUrl;
                        }

                        public void setMemberHeadUrl(String memberHeadUrl) {
                            this.memberHeadUrl = memberHeadUrl;
                        }

                        public int getGrouped() {
                            return grouped;
                        }

                        public void setGrouped(int grouped) {
                            this.grouped = grouped;
                        }

                        public Object getMemberNo() {
                            return memberNo;
                        }

                        public void setMemberNo(Object memberNo) {
                            this.memberNo = memberNo;
                        }

                        /**
                         * Returns the same list that was stored, so a caller's edits to it change
                         * this member's groups.
                         */
                        public List<GroupsBean> getGroups() {
                            return groups;
                        }

                        /**
                         * Stores the list reference as given, so later changes to the caller's
                         * list show up here: adding a GroupsBean to it after this call makes
                         * getGroups().size() grow.
                         */
                        public void setGroups(List<GroupsBean> groups) {
                            this.groups = groups;
                        }

                        public List<String> getRoleTags() {
                            return roleTags;
                        }

                        public void setRoleTags(List<String> roleTags) {
                            this.roleTags = roleTags;
                        }

                        public List<?> getAttachmentQuit() {
                            return attachmentQuit;
                        }

                        /**
                         * Accepts a list of any element type because of the wildcard; the element
                         * type is not recorded anywhere.
                         */
                        public void setAttachmentQuit(List<?> attachmentQuit) {
                            this.attachmentQuit = attachmentQuit;
                        }

                        public List<?> getAttachments() {
                            return attachments;
                        }

                        public void setAttachments(List<?> attachments) {
                            this.attachments = attachments;
                        }

                        public String getAvatar() {
                            return avatar;
                        }

                        public void setAvatar(String avatar) {
                            this.avatar = avatar;
                        }

                        public int getEntityActivated() {
                            return entityActivated;
                        }

                        public void setEntityActivated(int entityActivated) {
                            this.entityActivated = entityActivated;
                        }

                        public Object getFamilyAddress() {
                            return familyAddress;
                        }

                        public void setFamilyAddress(Object familyAddress) {
                            this.familyAddress = familyAddress;
                        }

                        public int getIsDefaultAvatar() {
                            return isDefaultAvatar;
                        }

                        public void setIsDefaultAvatar(int isDefaultAvatar) {
                            this.isDefaultAvatar = isDefaultAvatar;
                        }

                        public int getMemberType() {
                            return memberType;
                        }

                        public void setMemberType(int memberType) {
                            this.memberType = memberType;
                        }

                        public Object getOfficeLocation() {
                            return officeLocation;
                        }

                        public void setOfficeLocation(Object officeLocation) {
                            this.officeLocation = officeLocation;
                        }

                        public Object getPositiveAt() {
                            return positiveAt;
                        }

                        public void setPositiveAt(Object positiveAt) {
                            this.positiveAt = positiveAt;
                        }

                        public Object getProbation() {
                            return probation;
                        }

                        public void setProbation(Object probation) {
                            this.probation = probation;
                        }

                        public Object getRemark() {
                            return remark;
                        }

                        public void setRemark(Object remark) {
                            this.remark = remark;
                        }

                        public Object getRenewalTimes() {
                            return renewalTimes;
                        }

                        public void setRenewalTimes(Object renewalTimes) {
                            this.renewalTimes = renewalTimes;
                        }

                        public Object getTerm() {
                            return term;
                        }

                        public void setTerm(Object term) {
                            this.term = term;
                        }

                        /**
                         * One group membership: the group's uuid and name, its parent's uuid and
                         * an int leader value. GroupsBean entries do not reference each other, so
                         * building a hierarchy from parentUuid is up to the caller.
                         */
                        public static class GroupsBean {

                            private String parentUuid;
                            private String groupName;
                            private String groupUuid;
                            /**
                             * Defaults to 0 when unset; its values are not interpreted here.
                             */
                            private int groupLeader;

                            public String getParentUuid() {
                                return parentUuid;
                            }

                            public void setParentUuid(String parentUuid) {
                                this.parentUuid = parentUuid;
                            }

                            public String getGroupName() {
                                return groupName;
                            }

                            public void setGroupName(String groupName) {
                                this.groupName = groupName;
                            }

                            public String getGroupUuid() {
                                return groupUuid;
                            }

                            public void setGroupUuid(String groupUuid) {
                                this.groupUuid = groupUuid;
                            }

                            public int getGroupLeader() {
                                return groupLeader;
                            }

                            public void setGroupLeader(int groupLeader) {
                                this.groupLeader = groupLeader;
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds one member's record under the content field as a flat ContentBean of strings, ints,
 * untyped Object values and lists, plus a nested GroupsBean for each group entry. A reader calls
 * getContent() first, which is null until setContent runs, and then the individual getters. No
 * member checks, converts or derives a value, so each getter returns exactly what its setter last
 * stored. The declared type decides how a value must be read, and several related pieces of data
 * sit in fields that are set independently of one another.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.util.List;

public class UserInfoInCompanyBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so instances stand alone. The outer bean keeps only a reference, and
     * setContent swaps the whole record instead of merging fields.
     */
    public static class ContentBean {

        /**
         * Declared apart from the field block below but handled the same way: it is null until
         * setJobPositionName stores a value.
         */
        private String jobPositionName;

        /**
         * Fields typed Object accept any value, so a caller must test the runtime type with
         * instanceof before casting. A direct cast to String or Number throws ClassCastException
         * if something else was stored.
         */
        private Object attendAt;
        private Object bcdBranchName;
        private Object bcdName;
        private Object bcdNumber;
        private Object birthDate;
        private Object cntNo;
        private Object cntType;
        private Object currentCntEndDate;
        private Object currentCntStartDate;
        private String email;
        /**
         * entityActivated, gender, grouped, memberEnabled, memberStatus, memberType and workDays
         * are primitive ints. An unset one reads as 0 and cannot be told apart from a stored 0.
         */
        private int entityActivated;
        private String entityName;
        private String entityUuid;
        private Object familyAddress;
        private Object firstCntEndDate;
        private Object firstCntStartDate;
        private Object fundAccount;
        private int gender;
        private int grouped;
        private Object idcard;
        private Object lnkName;
        private Object lnkRelations;
        private Object lnkTelephone;
        private Object mainGroup;
        private Object mainGroupUuid;
        private Object marriaged;
        private int memberEnabled;
        private String memberHeadUrl;
        private Object memberHeadUuid;
        private String memberName;
        private String memberNickname;
        private Object memberNo;
        private String memberPhone;
        private int memberStatus;
        private int memberType;
        private Object officeLocation;
        /**
         * onboardAt is a String, while birthDate, positiveAt and attendAt are Object. Only
         * onboardAt can be read as text without a type check.
         */
        private String onboardAt;
        private String positions;
        private Object positiveAt;
        private Object probation;
        private Object remark;
        private Object renewalTimes;
        private String roleInfo;
        private Object socialAccount;
        private Object tel;
        private Object term;
        private String uuid;
        private Object wechat;
        private int workDays;
        /**
         * attachmentQuit and attachments use a wildcard element type. Elements come out as Object,
         * and nothing but null can be added through these references.
         */
        private List<?> attachmentQuit;
        private List<?> attachments;
        /**
         * groups holds typed GroupsBean entries and roleTags holds strings. Each list is null
         * until its setter runs, not empty, so iterate only after a null check.
         */
        private List<GroupsBean> groups;
        private List<String> roleTags;

        public String getJobPositionName() {
            return jobPositionName;
        }

        public void setJobPositionName(String jobPositionName) {
            this.jobPositionName = jobPositionName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing tags through the
         * result changes this bean's list.
         */
        public List<String> getRoleTags() {
            return roleTags;
        }

        /**
         * Stores the given reference as is, so later changes the caller makes to that list show
         * through getRoleTags.
         */
        public void setRoleTags(List<String> roleTags) {
            this.roleTags = roleTags;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * mainGroupUuid and mainGroup are Object, unlike entityUuid and uuid, which are String.
         * Reading either one as text needs a type check first.
         */
        public Object getMainGroupUuid() {
            return mainGroupUuid;
        }

        public void setMainGroupUuid(Object mainGroupUuid) {
            this.mainGroupUuid = mainGroupUuid;
        }

        public Object getMainGroup() {
            return mainGroup;
        }

        public void setMainGroup(Object mainGroup) {
            this.mainGroup = mainGroup;
        }

        public Object getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(Object memberNo) {
            this.memberNo = memberNo;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public void setMemberNickname(String memberNickname) {
            this.memberNickname = memberNickname;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        /**
         * The int accessors from here down to getMemberEnabled pass values through unchanged. No
         * range is enforced, so negative or unexpected codes are stored as given.
         */
        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public int getMemberEnabled() {
            return memberEnabled;
        }

        public void setMemberEnabled(int memberEnabled) {
            this.memberEnabled = memberEnabled;
        }

        /**
         * Returns the string exactly as stored. No date parsing happens in this class, so any
         * format check falls to the caller.
         */
        public String getOnboardAt() {
            return onboardAt;
        }

        public void setOnboardAt(String onboardAt) {
            this.onboardAt = onboardAt;
        }

        public Object getOfficeLocation() {
            return officeLocation;
        }

        public void setOfficeLocation(Object officeLocation) {
            this.officeLocation = officeLocation;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * positions and roleInfo are single Strings that this class never splits into parts, while
         * roleTags already holds separate entries.
         */
        public String getPositions() {
            return positions;
        }

        public void setPositions(String positions) {
            this.positions = positions;
        }

        public Object getProbation() {
            return probation;
        }

        public void setProbation(Object probation) {
            this.probation = probation;
        }

        public Object getPositiveAt() {
            return positiveAt;
        }

        public void setPositiveAt(Object positiveAt) {
            this.positiveAt = positiveAt;
        }

        /**
         * No code here links grouped to the groups list. Setting one leaves the other unchanged,
         * so the two can disagree.
         */
        public int getGrouped() {
            return grouped;
        }

        public void setGrouped(int grouped) {
            this.grouped = grouped;
        }

        public int getEntityActivated() {
            return entityActivated;
        }

        public void setEntityActivated(int entityActivated) {
            this.entityActivated = entityActivated;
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

        public Object getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(Object birthDate) {
            this.birthDate = birthDate;
        }

        /**
         * Returns the stored int with no mapping to any label; an unset value reads as 0.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getMarriaged() {
            return marriaged;
        }

        public void setMarriaged(Object marriaged) {
            this.marriaged = marriaged;
        }

        public Object getFamilyAddress() {
            return familyAddress;
        }

        public void setFamilyAddress(Object familyAddress) {
            this.familyAddress = familyAddress;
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

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Like the other Object-typed dates, attendAt returns whatever object was stored, possibly
         * null. Nothing converts between it and onboardAt.
         */
        public Object getAttendAt() {
            return attendAt;
        }

        public void setAttendAt(Object attendAt) {
            this.attendAt = attendAt;
        }

        public Object getMemberHeadUuid() {
            return memberHeadUuid;
        }

        public void setMemberHeadUuid(Object memberHeadUuid) {
            this.memberHeadUuid = memberHeadUuid;
        }

        /**
         * memberHeadUrl is a String while memberHeadUuid is Object. The two are set separately, so
         * one may be null while the other holds a value.
         */
        public String getMemberHeadUrl() {
            return memberHeadUrl;
        }

        public void setMemberHeadUrl(String memberHeadUrl) {
            this.memberHeadUrl = memberHeadUrl;
        }

        /**
         * workDays is stored, not computed from onboardAt or any other field, and it changes only
         * when setWorkDays runs.
         */
        public int getWorkDays() {
            return workDays;
        }

        public void setWorkDays(int workDays) {
            this.workDays = workDays;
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

        /**
         * The fields from cntNo through renewalTimes are all Object-typed. Each getter may return
         * null or any object type, and the result needs a type check before use.
         */
        public Object getCntNo() {
            return cntNo;
        }

        public void setCntNo(Object cntNo) {
            this.cntNo = cntNo;
        }

        public Object getCntType() {
            return cntType;
        }

        public void setCntType(Object cntType) {
            this.cntType = cntType;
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

        public Object getTerm() {
            return term;
        }

        public void setTerm(Object term) {
            this.term = term;
        }

        public Object getRenewalTimes() {
            return renewalTimes;
        }

        public void setRenewalTimes(Object renewalTimes) {
            this.renewalTimes = renewalTimes;
        }

        /**
         * bcdName, bcdBranchName and bcdNumber are three separate Object fields; setting one
         * leaves the others as they were.
         */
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

        public Object getBcdNumber() {
            return bcdNumber;
        }

        public void setBcdNumber(Object bcdNumber) {
            this.bcdNumber = bcdNumber;
        }

        /**
         * lnkName, lnkRelations and lnkTelephone are likewise independent Object values with null
         * defaults.
         */
        public Object getLnkName() {
            return lnkName;
        }

        public void setLnkName(Object lnkName) {
            this.lnkName = lnkName;
        }

        public Object getLnkRelations() {
            return lnkRelations;
        }

        public void setLnkRelations(Object lnkRelations) {
            this.lnkRelations = lnkRelations;
        }

        public Object getLnkTelephone() {
            return lnkTelephone;
        }

        public void setLnkTelephone(Object lnkTelephone) {
            this.lnkTelephone = lnkTelephone;
        }

        public String getRoleInfo() {
            return roleInfo;
        }

        public void setRoleInfo(String roleInfo) {
            this.roleInfo = roleInfo;
        }

        /**
         * Returns the live list, so removing an entry here removes it from the record. A null
         * return means no list was ever set, not that the list is empty.
         */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * Wildcard list getter: callers can read elements only as Object and must cast after
         * checking the runtime type.
         */
        public List<?> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<?> attachments) {
            this.attachments = attachments;
        }

        public List<?> getAttachmentQuit() {
            return attachmentQuit;
        }

        public void setAttachmentQuit(List<?> attachmentQuit) {
            this.attachmentQuit = attachmentQuit;
        }

        /**
         * Static nested entry of the groups list. Each instance is independent, so the same
         * groupUuid can appear in more than one entry without any check.
         */
        public static class GroupsBean {

            private String groupUuid;
            private String groupName;
            /**
             * parentUuid is stored as a plain String. Nothing here looks it up among the other
             * entries or checks that it matches one.
             */
            private String parentUuid;
            /**
             * groupLeader is a primitive int that reads 0 when never set, and its setter accepts
             * any value.
             */
            private int groupLeader;

            public String getGroupUuid() {
                return groupUuid;
            }

            public void setGroupUuid(String groupUuid) {
                this.groupUuid = groupUuid;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getParentUuid() {
                return parentUuid;
            }

            public void setParentUuid(String parentUuid) {
                this.parentUuid = parentUuid;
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

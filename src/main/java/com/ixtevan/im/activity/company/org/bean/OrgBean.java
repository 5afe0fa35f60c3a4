/*
 * Represents one entry in the organisation picker, either a person or a department. It carries
 * display fields, identifiers that place it in a company and under a parent, a selection flag, and
 * lists of child entries, selected entries, groups, raw department nodes and team or friend items.
 * updateOrgBean turns an existing bean into a copy of another by sharing that bean's lists rather
 * than duplicating them. Equality and hashing use only uuid, so beans with the same uuid count as
 * one in sets and as map keys even when their other fields differ.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgBean implements Serializable {
    private int type;
    private String avatar; //头像
    private String name; //名称
    private String duty; //职位
    private String uuid;
    private String companyName; // 公司名称
    private int companyNum;
    private String entityUuid; //企业uuid
    private String parentUuid;
    private int isSelect;
    private String uuids;//选择后传的uuid
     private List<OrgBean> mOrgBeanList;
     private List<OrgBean> mOrgSelectedList;
     private List<OrgMemberData.GroupModel> mGroupModelList;
    private List<OrgOriginalBean.OrgConent> mOrgConentList;
    private List<TeamAndFriendBean>  teamAndFriendBeanList;
    public List<TeamAndFriendBean> getTeamAndFriendBeanList() {
        return teamAndFriendBeanList;
    }

    public void setTeamAndFriendBeanList(List<TeamAndFriendBean> teamAndFriendBeanList) {
        this.teamAndFriendBeanList = teamAndFriendBeanList;
    }

    public String getUuids() {
        return uuids;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }

    /**
     * Copies every field except uuids and teamAndFriendBeanList, which keep their current values.
     */
    public void updateOrgBean(OrgBean bean){
        this.type = bean.type;
        this.avatar = bean.avatar;
        this.name = bean.name;
        this.duty = bean.duty;
        this.companyName = bean.companyName;
        this.companyNum = bean.companyNum;
        this.uuid = bean.uuid;
        this.parentUuid = bean.parentUuid;
        this.entityUuid = bean.entityUuid;

        // The source's org list must not be null here, because ArrayList.addAll throws
        // NullPointerException on a null collection.
        mOrgBeanList = new ArrayList<>();
        mOrgBeanList.addAll(bean.getOrgBeanList());
        // From here the field points at the source's own list, and the lists below are shared the
        // same way, so later changes made through either bean show in both.
        mOrgBeanList = bean.mOrgBeanList;
        mGroupModelList = bean.mGroupModelList;
        this.isSelect = bean.isSelect;

        this.mOrgConentList = bean.mOrgConentList;
        this.mOrgSelectedList = bean.mOrgSelectedList;
    }

    public List<OrgBean> getmOrgSelectedList() {
        return mOrgSelectedList;
    }

    public void setmOrgSelectedList(List<OrgBean> mOrgSelectedList) {
        this.mOrgSelectedList = mOrgSelectedList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public List<OrgBean> getOrgBeanList() {
        return mOrgBeanList;
    }

    public void setOrgBeanList(List<OrgBean> orgBeanList) {
        mOrgBeanList = orgBeanList;
    }

    /**
     * Returns the stored int unchanged; this class gives no meaning to its values.
     */
    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int select) {
        isSelect = select;
    }

    public List<OrgOriginalBean.OrgConent> getOrgConentList() {
        return mOrgConentList;
    }

    public void setOrgConentList(List<OrgOriginalBean.OrgConent> orgConentList) {
        mOrgConentList = orgConentList;
    }

    public List<OrgMemberData.GroupModel> getGroupModelList() {
        return mGroupModelList;
    }

    public void setGroupModelList(List<OrgMemberData.GroupModel> groupModelList) {
        mGroupModelList = groupModelList;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrgBean orgBean = (OrgBean) o;
        // This bean's uuid must be non-null or this line throws. A null uuid on the other bean
        // just yields false, as String.equals(null) does.
        return uuid.equals(orgBean.getUuid());
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since the same uuid gives the same hash. A null uuid throws here
        // too, so such a bean cannot be put in a HashSet or used as a HashMap key.
        return uuid.hashCode();
    }
}

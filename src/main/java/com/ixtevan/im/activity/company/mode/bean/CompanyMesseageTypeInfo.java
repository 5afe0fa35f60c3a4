package com.ixtevan.im.activity.company.mode.bean;

import java.util.Objects;

/** One stored message tab per company and user: equal when both ids match. */
public class CompanyMesseageTypeInfo {
    private String companyId;
    private String userId;
    private int messeageType;

    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getMesseageType() { return messeageType; }
    public void setMesseageType(int messeageType) { this.messeageType = messeageType; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompanyMesseageTypeInfo)) return false;
        CompanyMesseageTypeInfo other = (CompanyMesseageTypeInfo) o;
        return Objects.equals(companyId, other.companyId) && Objects.equals(userId, other.userId);
    }

    @Override
    public int hashCode() { return Objects.hash(companyId, userId); }
}

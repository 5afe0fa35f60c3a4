package com.ixtevan.im.activity.company.mode.bean;

import java.util.Objects;

/** One stored choice per company: equal when the company ids match. */
public class CompanyManagerTypeInfo {
    private String companyId;
    private int managerType;

    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public int getManagerType() { return managerType; }
    public void setManagerType(int managerType) { this.managerType = managerType; }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompanyManagerTypeInfo && Objects.equals(companyId, ((CompanyManagerTypeInfo) o).companyId);
    }

    @Override
    public int hashCode() { return Objects.hashCode(companyId); }
}

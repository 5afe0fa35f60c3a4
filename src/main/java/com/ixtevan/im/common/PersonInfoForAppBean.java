package com.ixtevan.im.common;

import android.text.TextUtils;

/** Per-phone app state kept in the login history: selected company and app version. Equal by phone. */
public class PersonInfoForAppBean {
    private String phone;
    private String companyId;
    private int selectedAppversion;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public int getSelectedAppversion() { return selectedAppversion; }
    public void setSelectedAppversion(int selectedAppversion) { this.selectedAppversion = selectedAppversion; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PersonInfoForAppBean && TextUtils.equals(phone, ((PersonInfoForAppBean) o).phone);
    }

    @Override
    public int hashCode() {
        return phone == null ? 0 : phone.hashCode();
    }
}

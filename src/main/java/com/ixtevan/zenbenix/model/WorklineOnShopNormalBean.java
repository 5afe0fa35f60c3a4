/*
 * List item for a multi-type adapter that bundles a company name, a company count, app list
 * entries and an account overview. It has no logic beyond its accessors and reports item type 1.
 */
package com.ixtevan.zenbenix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AccountOverviewBean;

import java.util.List;

public class WorklineOnShopNormalBean implements MultiItemEntity {

    private String companyName;
    private List<AppListAllBean.ContentBean> appListData;
    private AccountOverviewBean accountOverviewBean;
    /**
     * Starts at 0 explicitly, while the other fields stay null until their setters run.
     */
    private int companyCount =0;

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public AccountOverviewBean getAccountOverviewBean() {
        return accountOverviewBean;
    }

    public void setAccountOverviewBean(AccountOverviewBean accountOverviewBean) {
        this.accountOverviewBean = accountOverviewBean;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's data.
     */
    public List<AppListAllBean.ContentBean> getAppListData() {
        return appListData;
    }

    public void setAppListData(List<AppListAllBean.ContentBean> appListData) {
        this.appListData = appListData;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The value passed as orgName is stored in companyName.
     */
    public void setCompanyName(String orgName) {
        this.companyName = orgName;
    }




    /**
     * Returns 1, the same code that InventoryManagerViewPagerBean returns.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}

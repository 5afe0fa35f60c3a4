/*
 * Holds one shop statistics entry made of a finance statistics bean, a sell statistics bean and an
 * int type. Each value is only stored and returned, with no checks, and an unset field reads as
 * null, or 0 for type.
 */
package com.ixtevan.tt.retrofit.model.shop;

public class ShopDataStatisticBean {
    private FinanceDataStatisticBean mFinanceDataStatisticBean;
    /**
     * This field is public like type, so callers can skip the setter, and the accessors add
     * nothing over direct access.
     */
    public SellDataStatisticBean mSellDataStatisticBean;
    public int type;

    public SellDataStatisticBean getSellDataStatisticBean() {
        return mSellDataStatisticBean;
    }

    public void setSellDataStatisticBean(SellDataStatisticBean sellDataStatisticBean) {
        mSellDataStatisticBean = sellDataStatisticBean;
    }

    public FinanceDataStatisticBean getFinanceDataStatisticBean() {
        return mFinanceDataStatisticBean;
    }

    public void setFinanceDataStatisticBean(FinanceDataStatisticBean financeDataStatisticBean) {
        mFinanceDataStatisticBean = financeDataStatisticBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

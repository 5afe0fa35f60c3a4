/*
 * Plain holder for two int values, appId and tabSeqNo, each with a getter and setter; both read 0
 * until set and accept any int, negatives included.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

public class PlateHttpBean {
    private int appId;
    private int tabSeqNo;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getTabSeqNo() {
        return tabSeqNo;
    }

    public void setTabSeqNo(int tabSeqNo) {
        this.tabSeqNo = tabSeqNo;
    }
}

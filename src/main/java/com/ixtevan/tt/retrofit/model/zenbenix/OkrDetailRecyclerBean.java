/*
 * Holds the values for one row of an OKR detail list, with an int item type, a reference to an
 * OkrDetailBean.ResultBean.KrsBean, several numeric and text fields, and two display flags. It
 * only stores and returns values and does not implement Serializable.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

public class OkrDetailRecyclerBean {

    /**
     * Starts at 0 when unset, like the other int fields, and is stored as given with no range
     * check.
     */
    private int itemType;
    private OkrDetailBean.ResultBean.KrsBean krsBean;
    private int targetId;
    private String targetName;
    private int targetProgress;
    private double targetScore;
    private int targetRisk;
    private String uuid;
    //是否有Okr子目标 ,false 表示没有
    private boolean isHasOkrS = true;
    //是否展示第二条线
    private boolean isShowSecondLine = true;

    /**
     * The accessor pair is named isHasOkrS and setHasOkrS, so code looking up the property by bean
     * naming sees hasOkrS.
     */
    public boolean isHasOkrS() {
        return isHasOkrS;
    }

    public void setHasOkrS(boolean hasOkrS) {
        isHasOkrS = hasOkrS;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isShowSecondLine() {
        return isShowSecondLine;
    }

    public void setShowSecondLine(boolean showSecondLine) {
        isShowSecondLine = showSecondLine;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores the reference it is given without copying, so changes to that object show up through
     * this row.
     */
    public OkrDetailBean.ResultBean.KrsBean getKrsBean() {
        return krsBean;
    }

    public void setKrsBean(OkrDetailBean.ResultBean.KrsBean krsBean) {
        this.krsBean = krsBean;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getTargetProgress() {
        return targetProgress;
    }

    public void setTargetProgress(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public double getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(double targetScore) {
        this.targetScore = targetScore;
    }

    public int getTargetRisk() {
        return targetRisk;
    }

    public void setTargetRisk(int targetRisk) {
        this.targetRisk = targetRisk;
    }
}

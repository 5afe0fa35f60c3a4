/*
 * Mutable holder for thirteen fields, each read and written through its own getter and setter
 * pair, with toString printing every field in declaration order. No constructor sets anything, so
 * unset strings read as null, ints as 0 and the two doubles as 0.0. A caller must call the setters
 * before the object carries any data.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

public class AddSignParamBean {

    private String id;
    /**
     * Kept as an int rather than a boolean, so any int value passes through unchanged; unset it
     * reads as 0.
     */
    private int isLeave;
    private int locationResult;
    private String signBssid;
    private String signDeviceId;
    private String signDeviceName;
    /**
     * signLat and signLon default to 0.0, so an object whose setters were never called looks the
     * same as one set to exactly 0.0.
     */
    private double signLat;
    private double signLon;
    private String signPlaceDesc;
    private String signRemark;
    private String signRemarkImg;
    /**
     * The setter does no range check, so whatever int the caller passes is kept as is.
     */
    private int signSourceType;
    private String signSsid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public int getLocationResult() {
        return locationResult;
    }

    public void setLocationResult(int locationResult) {
        this.locationResult = locationResult;
    }

    public String getSignBssid() {
        return signBssid;
    }

    public void setSignBssid(String signBssid) {
        this.signBssid = signBssid;
    }

    public String getSignDeviceId() {
        return signDeviceId;
    }

    public void setSignDeviceId(String signDeviceId) {
        this.signDeviceId = signDeviceId;
    }

    public String getSignDeviceName() {
        return signDeviceName;
    }

    public void setSignDeviceName(String signDeviceName) {
        this.signDeviceName = signDeviceName;
    }

    public double getSignLat() {
        return signLat;
    }

    public void setSignLat(double signLat) {
        this.signLat = signLat;
    }

    public double getSignLon() {
        return signLon;
    }

    public void setSignLon(double signLon) {
        this.signLon = signLon;
    }

    public String getSignPlaceDesc() {
        return signPlaceDesc;
    }

    public void setSignPlaceDesc(String signPlaceDesc) {
        this.signPlaceDesc = signPlaceDesc;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public String getSignRemarkImg() {
        return signRemarkImg;
    }

    public void setSignRemarkImg(String signRemarkImg) {
        this.signRemarkImg = signRemarkImg;
    }

    public int getSignSourceType() {
        return signSourceType;
    }

    public void setSignSourceType(int signSourceType) {
        this.signSourceType = signSourceType;
    }

    public String getSignSsid() {
        return signSsid;
    }

    public void setSignSsid(String signSsid) {
        this.signSsid = signSsid;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes and leaves numbers bare; a null string prints as
        // 'null', the same text a field holding the word null would give.
        return "AddSignParamBean{" +
                "id='" + id + '\'' +
                ", isLeave=" + isLeave +
                ", locationResult=" + locationResult +
                ", signBssid='" + signBssid + '\'' +
                ", signDeviceId='" + signDeviceId + '\'' +
                ", signDeviceName='" + signDeviceName + '\'' +
                ", signLat=" + signLat +
                ", signLon=" + signLon +
                ", signPlaceDesc='" + signPlaceDesc + '\'' +
                ", signRemark='" + signRemark + '\'' +
                ", signRemarkImg='" + signRemarkImg + '\'' +
                ", signSourceType=" + signSourceType +
                ", signSsid='" + signSsid + '\'' +
                '}';
    }
}

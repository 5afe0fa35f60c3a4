package com.ixtevan.im.widget.bean;

/** A location fix: coordinates as strings, address parts, and whether it came from the system (native) locator. */
public class LocationInfoBean {
    private String lat;
    private String longt;
    private String country;
    private String province;
    private String city;
    private String detailAddress;
    private boolean isNative;

    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLongt() { return longt; }
    public void setLongt(String longt) { this.longt = longt; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public boolean isNative() { return isNative; }
    public void setNative(boolean isNative) { this.isNative = isNative; }
}

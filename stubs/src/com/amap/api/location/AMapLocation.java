// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): a location result; errorCode 0 is a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    private int errorCode, locationType;
    private String errorInfo = "success", address = "", country = "", province = "", city = "", district = "", street = "", streetNum = "", cityCode = "", adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    public int getLocationType() { return locationType; }

    public void setLocationType(int locationType) { this.locationType = locationType; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getStreet() { return street; }

    public void setStreet(String street) { this.street = street; }

    public String getStreetNum() { return streetNum; }

    public void setStreetNum(String streetNum) { this.streetNum = streetNum; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#address=" + address;
    }
}

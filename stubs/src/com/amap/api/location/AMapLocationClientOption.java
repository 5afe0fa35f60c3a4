// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): location request settings.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    long interval = 2000;
    boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }

    public AMapLocationClientOption setMockEnable(boolean enable) { return this; }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) { return this; }
}

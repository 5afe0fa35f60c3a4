// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): a coordinate.
package com.amap.api.location;

public class DPoint {
    private double latitude, longitude;

    public DPoint() {
    }

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
}

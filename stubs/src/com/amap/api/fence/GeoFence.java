// Stand-in for AMap geofence (kept out of the pom with the map SDK, whose native code Robolectric cannot load): a round fence.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final int ADDGEOFENCE_SUCCESS = 0;
    private final String fenceId, customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() { return fenceId; }

    public DPoint getCenter() { return center; }

    public float getRadius() { return radius; }

    @Override
    public String toString() {
        return "GeoFence{fenceId=" + fenceId + ", customId=" + customId + ", center=" + center.getLatitude() + "," + center.getLongitude() + ", radius=" + radius + "}";
    }
}

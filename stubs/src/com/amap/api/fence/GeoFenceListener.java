// Stand-in for AMap geofence (kept out of the pom with the map SDK, whose native code Robolectric cannot load): result of adding fences.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}

// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): receives location results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): look of the map's own-location dot (accepted).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle strokeColor(int color) { return this; }

    public MyLocationStyle strokeWidth(float width) { return this; }

    public MyLocationStyle radiusFillColor(int color) { return this; }

    public MyLocationStyle myLocationType(int type) { return this; }

    public MyLocationStyle showMyLocation(boolean show) { return this; }
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): what a circle shows (accepted, not drawn).
package com.amap.api.maps.model;

public final class CircleOptions {
    public final CircleOptions center(LatLng center) { return this; }

    public final CircleOptions radius(double radius) { return this; }

    public final CircleOptions fillColor(int color) { return this; }

    public final CircleOptions strokeWidth(float width) { return this; }
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): what a marker shows.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public final MarkerOptions setInfoWindowOffset(int offsetX, int offsetY) {
        return this;
    }
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate();
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate();
    }
}

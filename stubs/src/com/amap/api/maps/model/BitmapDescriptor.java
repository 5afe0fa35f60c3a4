// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): a marker icon.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}

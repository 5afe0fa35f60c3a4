// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {
}

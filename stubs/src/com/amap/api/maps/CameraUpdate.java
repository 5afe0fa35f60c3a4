// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): a camera move (accepted, not drawn).
package com.amap.api.maps;

public final class CameraUpdate {
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): gesture and control switches (accepted).
package com.amap.api.maps;

public final class UiSettings {
    public final void setZoomControlsEnabled(boolean enabled) {
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
    }
}

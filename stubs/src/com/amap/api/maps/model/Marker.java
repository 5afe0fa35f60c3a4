// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): a marker on the map with its info window state.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public final LatLng getPosition() {
        return options.position;
    }

    public final void showInfoWindow() {
        infoWindowShown = true;
    }

    public final void hideInfoWindow() {
        infoWindowShown = false;
    }

    public final boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public final void remove() {
        infoWindowShown = false;
    }
}

// Stand-in for AMap 3D map (served jar has native code that Robolectric cannot load): map controller; makes markers and circles, and starts/stops the LocationSource with setMyLocationEnabled.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
    }

    public final void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
    }

    public final void setMyLocationType(int type) {
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Like the map SDK: enabling asks the location source to deliver fixes, which reach OnMyLocationChangeListener. */
    public final void setMyLocationEnabled(boolean enabled) {
        // With no LocationSource set, this stub ignores the call, whereas the map SDK then locates
        // with its own positioning; passing the current value again is also ignored.
        if (enabled == myLocationEnabled || locationSource == null) return;
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(location -> {
                if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
            });
        } else {
            locationSource.deactivate();
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public final Circle addCircle(CircleOptions options) {
        return new Circle();
    }
}

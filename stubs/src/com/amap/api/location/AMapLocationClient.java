// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): no positioning here; every request reports "no fix" (errorCode 13) unless a test set a location with setTestLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation testLocation;
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /** Test hook: the location every client reports from now on (null: no fix). */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(this::report);
    }

    private void report() {
        if (!started) return;
        AMapLocation location = testLocation;
        if (location == null) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("no location fix");
        }
        if (option.onceLocation) started = false; else handler.postDelayed(this::report, Math.max(1000, option.interval));
        if (listener != null) listener.onLocationChanged(location);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}

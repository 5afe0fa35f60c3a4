// Stand-in for AMap geofence (kept out of the pom with the map SDK, whose native code Robolectric cannot load): adds fences and reports them created; with no positioning here, no enter/leave broadcast is sent.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.Collections;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1, GEOFENCE_OUT = 2, GEOFENCE_STAYED = 4;
    private final Context context;
    private GeoFenceListener listener;
    private int nextId;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public PendingIntent createPendingIntent(String action) {
        return PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setActivateAction(int action) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint point, float radius, String customId) {
        GeoFence fence = new GeoFence(String.valueOf(++nextId), customId, point, radius);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGeoFenceCreateFinished(Collections.singletonList(fence), GeoFence.ADDGEOFENCE_SUCCESS, customId);
        });
    }

    public void removeGeoFence() {
    }
}

// Stand-in for AMap location (kept out of the pom with the map SDK, whose native code Robolectric cannot load): distance between coordinates; conversion keeps the coordinate as it is (no datum shift here).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;

public class CoordinateConverter {
    public enum CoordType { BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS }

    private DPoint source;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        source = point;
        return this;
    }

    public DPoint convert() {
        return new DPoint(source.getLatitude(), source.getLongitude());
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(DPoint start, DPoint end) {
        float[] results = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
        return results[0];
    }
}

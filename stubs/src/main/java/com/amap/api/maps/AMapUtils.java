// Stand-in for the AMap SDK (com.amap.api.maps.AMapUtils): distance on the earth's surface.
package com.amap.api.maps;

import com.amap.api.maps.model.Geo;
import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Great-circle distance in metres (haversine, R = 6371 km); -1 when a point is missing. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1f;
        return (float) Geo.distance(a, b);
    }
}

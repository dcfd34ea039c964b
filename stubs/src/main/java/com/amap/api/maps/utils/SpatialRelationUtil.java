// Stand-in for the AMap SDK (com.amap.api.maps.utils.SpatialRelationUtil): nearest point on a line.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.Geo;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    public static final int MIN_OFFSET_DEGREE = 50;
    public static final int MIN_POLYLINE_POINT_SIZE = 2;

    /**
     * The point of the line {@code points} nearest to {@code point}, with the index of the line point
     * that starts the segment holding it. Null when the line has no points.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double best = Double.MAX_VALUE;
        Pair<Integer, LatLng> result = null;
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            // project on the local plane (longitude scaled by cos(latitude))
            double ax = a.longitude * cosLat, ay = a.latitude;
            double bx = b.longitude * cosLat, by = b.latitude;
            double px = point.longitude * cosLat, py = point.latitude;
            double dx = bx - ax, dy = by - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            LatLng foot = Geo.interpolate(a, b, t);
            double d = Geo.distance(foot, point);
            if (d < best) {
                best = d;
                result = new Pair<>(i, foot);
            }
        }
        return result;
    }
}

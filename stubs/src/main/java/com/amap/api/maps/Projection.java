// Stand-in for the AMap SDK (com.amap.api.maps.Projection): screen pixels <-> coordinates, using Web
// Mercator around the map's camera (target at the view centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldX(double lng, double scale) {
        return (lng + 180d) / 360d * scale;
    }

    static double worldY(double lat, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    static double lngOf(double x, double scale) {
        return x / scale * 360d - 180d;
    }

    static double latOf(double y, double scale) {
        double n = Math.PI - 2 * Math.PI * y / scale;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256d * Math.pow(2, c.zoom);
        double dx = worldX(latLng.longitude, scale) - worldX(c.target.longitude, scale);
        double dy = worldY(latLng.latitude, scale) - worldY(c.target.latitude, scale);
        return new Point((int) Math.round(map.viewWidth() / 2d + dx), (int) Math.round(map.viewHeight() / 2d + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256d * Math.pow(2, c.zoom);
        double x = worldX(c.target.longitude, scale) + (point.x - map.viewWidth() / 2d);
        double y = worldY(c.target.latitude, scale) + (point.y - map.viewHeight() / 2d);
        return new LatLng(latOf(y, scale), lngOf(x, scale));
    }

    public LatLngBounds getMapBounds() {
        LatLng sw = fromScreenLocation(new Point(0, map.viewHeight()));
        LatLng ne = fromScreenLocation(new Point(map.viewWidth(), 0));
        return new LatLngBounds(sw, ne);
    }
}

// Stand-in for the AMap SDK (com.amap.api.maps.model.Polygon): a polygon overlay kept by the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final Collection<? super Polygon> owner;
    private final PolygonOptions options;
    private final List<LatLng> points;
    private boolean removed;

    /** Made by AMap.addPolygon; {@code owner} is the map's polygon list it leaves on remove(). */
    public Polygon(PolygonOptions options, Collection<? super Polygon> owner) {
        this.options = options;
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    /** Ray casting on the plane of latitude and longitude. */
    public boolean contains(LatLng point) {
        if (point == null || points.size() < 3) return false;
        boolean inside = false;
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
                double x = (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude;
                if (point.longitude < x) inside = !inside;
            }
        }
        return inside;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        if (owner != null) owner.remove(this);
    }
}

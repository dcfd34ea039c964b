// Stand-in for the AMap SDK (com.amap.api.maps.model.PolygonOptions): what a new polygon looks like.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor;
    int strokeColor = 0xff000000;
    float strokeWidth = 10f;
    float zIndex;

    public PolygonOptions add(LatLng... latLngs) {
        if (latLngs != null) {
            for (LatLng p : latLngs) {
                if (p != null) points.add(p);
            }
        }
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> latLngs) {
        if (latLngs != null) {
            for (LatLng p : latLngs) {
                if (p != null) points.add(p);
            }
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}

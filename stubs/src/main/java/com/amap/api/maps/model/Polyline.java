// Stand-in for the AMap SDK (com.amap.api.maps.model.Polyline): a line overlay kept by the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final Collection<? super Polyline> owner;
    private final PolylineOptions options;
    private List<LatLng> points;
    private boolean visible;
    private boolean removed;

    /** Made by AMap.addPolyline; {@code owner} is the map's line list the line leaves on remove(). */
    public Polyline(PolylineOptions options, Collection<? super Polyline> owner) {
        this.options = options;
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.visible = options.visible;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        if (owner != null) owner.remove(this);
    }
}

// Stand-in for the AMap SDK (com.amap.api.maps.model.Circle): a circle overlay kept by the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<? super Circle> owner;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;
    private boolean removed;

    /** Made by AMap.addCircle; {@code owner} is the map's circle list it leaves on remove(). */
    public Circle(CircleOptions options, Collection<? super Circle> owner) {
        this.owner = owner;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** True when the point lies within the radius (metres, great-circle distance) of the centre. */
    public boolean contains(LatLng point) {
        if (point == null || center == null) return false;
        return Geo.distance(center, point) <= radius;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        if (owner != null) owner.remove(this);
    }
}

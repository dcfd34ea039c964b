// Stand-in for the AMap SDK (com.amap.api.maps.model.ArcOptions): an arc through three points.
package com.amap.api.maps.model;

public final class ArcOptions {
    LatLng start;
    LatLng passed;
    LatLng end;
    int strokeColor = 0xff000000;
    float strokeWidth = 10f;

    public ArcOptions point(LatLng start, LatLng passed, LatLng end) {
        this.start = start;
        this.passed = passed;
        this.end = end;
        return this;
    }

    public ArcOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ArcOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getPassed() {
        return passed;
    }

    public LatLng getEnd() {
        return end;
    }
}

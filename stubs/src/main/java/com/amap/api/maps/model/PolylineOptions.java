// Stand-in for the AMap SDK (com.amap.api.maps.model.PolylineOptions): what a new line looks like.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;
    boolean geodesic;
    boolean dottedLine;
    boolean useTexture;
    BitmapDescriptor customTexture;
    List<BitmapDescriptor> customTextureList;
    List<Integer> customTextureIndex;
    float zIndex;
    boolean visible = true;

    public PolylineOptions add(LatLng... latLngs) {
        if (latLngs != null) {
            for (LatLng p : latLngs) {
                if (p != null) points.add(p);
            }
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        if (latLngs != null) {
            for (LatLng p : latLngs) {
                if (p != null) points.add(p);
            }
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> list) {
        this.customTextureList = list;
        return this;
    }

    public PolylineOptions setCustomTextureIndex(List<Integer> index) {
        this.customTextureIndex = index;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}

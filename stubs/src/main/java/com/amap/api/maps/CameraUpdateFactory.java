// Stand-in for the AMap SDK (com.amap.api.maps.CameraUpdateFactory): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return position == null ? current : position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return target == null ? c : new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target == null ? c.target : target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the view minus the given paddings (pixels), north up. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                if (bounds == null) return c;
                int usableW = Math.max(1, w - left - right);
                int usableH = Math.max(1, h - top - bottom);
                double x0 = Projection.worldX(bounds.southwest.longitude, 256d);
                double x1 = Projection.worldX(bounds.northeast.longitude, 256d);
                double y0 = Projection.worldY(bounds.northeast.latitude, 256d);
                double y1 = Projection.worldY(bounds.southwest.latitude, 256d);
                double spanX = Math.max(1e-9, x1 - x0);
                double spanY = Math.max(1e-9, y1 - y0);
                double zoom = Math.min(Math.log(usableW / spanX) / Math.log(2), Math.log(usableH / spanY) / Math.log(2));
                zoom = Math.max(3d, Math.min(20d, zoom));
                double scale = 256d * Math.pow(2, zoom);
                // centre of the padded box, moved back to the view centre
                double cx = (x0 + x1) / 2d * scale / 256d + (right - left) / 2d;
                double cy = (y0 + y1) / 2d * scale / 256d + (bottom - top) / 2d;
                LatLng target = new LatLng(Projection.latOf(cy, scale), Projection.lngOf(cx, scale));
                return new CameraPosition(target, (float) zoom, 0f, 0f);
            }
        };
    }
}

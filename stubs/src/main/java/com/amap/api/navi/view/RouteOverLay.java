// Stand-in for the AMap SDK (com.amap.api.navi.view.RouteOverLay): draws a calculated route on an
// AMap as a line (plus start/end/way point markers) and greys the part already driven.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private final Context context;
    private RouteOverlayOptions options = new RouteOverlayOptions();
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Bitmap wayBitmap;
    private boolean trafficLine = true;
    private boolean lightsVisible = true;
    private boolean passRouteVisible;
    private boolean footFerry = true;
    private boolean forbidden = true;
    private boolean naviArrow = true;
    private int zIndex;
    private Polyline restLine;
    private Polyline passLine;
    private final List<Marker> markers = new ArrayList<>();

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
        this.context = context;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return options;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        if (options != null) this.options = options;
    }

    public void setTrafficLine(boolean show) {
        trafficLine = show;
    }

    public void setLightsVisible(boolean visible) {
        lightsVisible = visible;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endBitmap = bitmap;
    }

    public void setWayPointBitmap(Bitmap bitmap) {
        wayBitmap = bitmap;
    }

    public void setPassRouteVisible(boolean visible) {
        passRouteVisible = visible;
    }

    public void showFootFerryMarker(boolean show) {
        footFerry = show;
    }

    public void showForbiddenMarker(boolean show) {
        forbidden = show;
    }

    public void setNaviArrowVisible(boolean visible) {
        naviArrow = visible;
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public List<Polyline> getPolylines() {
        List<Polyline> list = new ArrayList<>();
        if (passLine != null) list.add(passLine);
        if (restLine != null) list.add(restLine);
        return list;
    }

    private static List<LatLng> toLatLngs(List<NaviLatLng> coords) {
        List<LatLng> list = new ArrayList<>();
        for (NaviLatLng p : coords) list.add(new LatLng(p.getLatitude(), p.getLongitude()));
        return list;
    }

    public void addToMap() {
        removeFromMap();
        if (map == null || path == null) return;
        List<LatLng> points = toLatLngs(path.getCoordList());
        PolylineOptions line = new PolylineOptions().addAll(points).width(20f).zIndex(zIndex);
        if (options.getNormalRoute() != null) {
            line.setUseTexture(true).setCustomTexture(BitmapDescriptorFactory.fromBitmap(options.getNormalRoute()));
        }
        restLine = map.addPolyline(line);
        addMarker(points.get(0), startBitmap);
        for (NaviLatLng way : path.getWayPoint()) {
            addMarker(new LatLng(way.getLatitude(), way.getLongitude()), wayBitmap);
        }
        addMarker(points.get(points.size() - 1), endBitmap);
    }

    private void addMarker(LatLng at, Bitmap bitmap) {
        MarkerOptions o = new MarkerOptions().position(at);
        if (bitmap != null) o.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markers.add(map.addMarker(o));
    }

    /** Splits the line at the car: the driven part becomes the pass route, the rest stays. */
    public void updatePolyline(AMapNaviLocation location) {
        if (restLine == null || location == null || location.getCoord() == null) return;
        List<LatLng> points = toLatLngs(path.getCoordList());
        LatLng car = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
        android.util.Pair<Integer, LatLng> nearest = SpatialRelationUtil.calShortestDistancePoint(points, car);
        if (nearest == null) return;
        List<LatLng> passed = new ArrayList<>(points.subList(0, nearest.first + 1));
        passed.add(nearest.second);
        List<LatLng> rest = new ArrayList<>();
        rest.add(nearest.second);
        rest.addAll(points.subList(nearest.first + 1, points.size()));
        restLine.setPoints(rest);
        if (passRouteVisible) {
            if (passLine == null) {
                PolylineOptions o = new PolylineOptions().addAll(passed).width(20f).zIndex(zIndex);
                if (options.getPassRoute() != null) {
                    o.setUseTexture(true).setCustomTexture(BitmapDescriptorFactory.fromBitmap(options.getPassRoute()));
                }
                passLine = map.addPolyline(o);
            } else {
                passLine.setPoints(passed);
            }
        }
    }

    public void removeFromMap() {
        if (restLine != null) restLine.remove();
        if (passLine != null) passLine.remove();
        restLine = null;
        passLine = null;
        for (Marker m : markers) m.remove();
        markers.clear();
    }

    public void destroy() {
        removeFromMap();
    }
}

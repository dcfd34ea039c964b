// Stand-in for the AMap SDK (com.amap.api.navi.AMapNaviViewOptions): settings of the navigation view.
package com.amap.api.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    private boolean afterRouteAutoGray;
    private boolean autoChangeZoom = true;
    private boolean autoDrawRoute = true;
    private boolean autoLockCar = true;
    private boolean autoNaviViewNightMode;
    private boolean cameraBubbleShow = true;
    private Bitmap carBitmap;
    private Bitmap fourCornersBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap wayPointBitmap;
    private Rect crossLandscape;
    private Rect crossPortrait;
    private boolean laneInfoShow = true;
    private boolean layoutVisible = true;
    private long lockMapDelayed = 5000;
    private boolean modeCrossDisplayShow = true;
    private boolean realCrossDisplayShow = true;
    private boolean naviNight;
    private double pointToCenterX = 0.5;
    private double pointToCenterY = 0.5;
    private RouteOverlayOptions routeOverlayOptions;
    private boolean screenAlwaysBright = true;
    private boolean trafficBarEnabled = true;
    private boolean trafficLine = true;
    private int zoom = 18;

    public void setAfterRouteAutoGray(boolean v) {
        afterRouteAutoGray = v;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public void setAutoChangeZoom(boolean v) {
        autoChangeZoom = v;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoDrawRoute(boolean v) {
        autoDrawRoute = v;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public void setAutoLockCar(boolean v) {
        autoLockCar = v;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoNaviViewNightMode(boolean v) {
        autoNaviViewNightMode = v;
    }

    public boolean isAutoNaviViewNightMode() {
        return autoNaviViewNightMode;
    }

    public void setCameraBubbleShow(boolean v) {
        cameraBubbleShow = v;
    }

    public void setCarBitmap(Bitmap b) {
        carBitmap = b;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setFourCornersBitmap(Bitmap b) {
        fourCornersBitmap = b;
    }

    public Bitmap getFourCornersBitmap() {
        return fourCornersBitmap;
    }

    public void setStartPointBitmap(Bitmap b) {
        startPointBitmap = b;
    }

    public Bitmap getStartPointBitmap() {
        return startPointBitmap;
    }

    public void setEndPointBitmap(Bitmap b) {
        endPointBitmap = b;
    }

    public Bitmap getEndPointBitmap() {
        return endPointBitmap;
    }

    public void setWayPointBitmap(Bitmap b) {
        wayPointBitmap = b;
    }

    public Bitmap getWayPointBitmap() {
        return wayPointBitmap;
    }

    public void setCrossLocation(Rect landscape, Rect portrait) {
        crossLandscape = landscape;
        crossPortrait = portrait;
    }

    public void setLaneInfoShow(boolean v) {
        laneInfoShow = v;
    }

    public void setLayoutVisible(boolean v) {
        layoutVisible = v;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLockMapDelayed(long ms) {
        lockMapDelayed = ms;
    }

    public long getLockMapDelayed() {
        return lockMapDelayed;
    }

    public void setModeCrossDisplayShow(boolean v) {
        modeCrossDisplayShow = v;
    }

    public void setRealCrossDisplayShow(boolean v) {
        realCrossDisplayShow = v;
    }

    public void setNaviNight(boolean v) {
        naviNight = v;
    }

    public boolean isNaviNight() {
        return naviNight;
    }

    public void setPointToCenter(double x, double y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        routeOverlayOptions = options;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setScreenAlwaysBright(boolean v) {
        screenAlwaysBright = v;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setTrafficBarEnabled(boolean v) {
        trafficBarEnabled = v;
    }

    public boolean isTrafficBarEnabled() {
        return trafficBarEnabled;
    }

    public void setTrafficLine(boolean v) {
        trafficLine = v;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }
}

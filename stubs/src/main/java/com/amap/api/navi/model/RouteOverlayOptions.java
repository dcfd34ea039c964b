// Stand-in for the AMap SDK (com.amap.api.navi.model.RouteOverlayOptions): how the route line is drawn.
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class RouteOverlayOptions {
    private Bitmap normalRoute;
    private Bitmap passRoute;
    private Bitmap smoothTraffic;
    private Bitmap slowTraffic;
    private Bitmap jamTraffic;
    private Bitmap veryJamTraffic;
    private Bitmap unknownTraffic;
    private Rect rect;
    private boolean turnArrowIs3D = true;
    private float lineWidth;

    public Bitmap getNormalRoute() {
        return normalRoute;
    }

    public void setNormalRoute(Bitmap normalRoute) {
        this.normalRoute = normalRoute;
    }

    public Bitmap getPassRoute() {
        return passRoute;
    }

    public void setPassRoute(Bitmap passRoute) {
        this.passRoute = passRoute;
    }

    public Bitmap getSmoothTraffic() {
        return smoothTraffic;
    }

    public void setSmoothTraffic(Bitmap smoothTraffic) {
        this.smoothTraffic = smoothTraffic;
    }

    public Bitmap getSlowTraffic() {
        return slowTraffic;
    }

    public void setSlowTraffic(Bitmap slowTraffic) {
        this.slowTraffic = slowTraffic;
    }

    public Bitmap getJamTraffic() {
        return jamTraffic;
    }

    public void setJamTraffic(Bitmap jamTraffic) {
        this.jamTraffic = jamTraffic;
    }

    public Bitmap getVeryJamTraffic() {
        return veryJamTraffic;
    }

    public void setVeryJamTraffic(Bitmap veryJamTraffic) {
        this.veryJamTraffic = veryJamTraffic;
    }

    public Bitmap getUnknownTraffic() {
        return unknownTraffic;
    }

    public void setUnknownTraffic(Bitmap unknownTraffic) {
        this.unknownTraffic = unknownTraffic;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public boolean isTurnArrowIs3D() {
        return turnArrowIs3D;
    }

    public void setTurnArrowIs3D(boolean turnArrowIs3D) {
        this.turnArrowIs3D = turnArrowIs3D;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}

// Stand-in for the AMap SDK (com.amap.api.maps.utils.overlay.SmoothMoveMarker): a marker moved along
// a line over a given time, stepped on the main looper.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Geo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MS = 40L;

    private final AMap map;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalDurationMs = 10000L;
    private long startTime;
    private double totalLength;
    private boolean moving;
    private MoveListener moveListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!moving || marker == null) return;
            double f = Math.min(1d, (SystemClock.uptimeMillis() - startTime) / (double) Math.max(1L, totalDurationMs));
            double target = f * totalLength;
            double walked = 0;
            LatLng pos = points.get(points.size() - 1);
            int index = points.size() - 1;
            for (int i = 0; i < points.size() - 1; i++) {
                double seg = Geo.distance(points.get(i), points.get(i + 1));
                if (walked + seg >= target) {
                    pos = Geo.interpolate(points.get(i), points.get(i + 1), seg == 0 ? 1 : (target - walked) / seg);
                    index = i;
                    marker.setRotateAngle((float) (360d - Geo.bearing(points.get(i), points.get(i + 1))));
                    break;
                }
                walked += seg;
            }
            marker.setPosition(pos);
            if (moveListener != null) moveListener.move(totalLength - target);
            if (f >= 1d) {
                moving = false;
            } else {
                main.postDelayed(this, STEP_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> list) {
        points.clear();
        if (list != null) {
            for (LatLng p : list) {
                if (p != null) points.add(p);
            }
        }
        totalLength = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            totalLength += Geo.distance(points.get(i), points.get(i + 1));
        }
        if (points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    /** Duration of the whole move, in seconds. */
    public void setTotalDuration(int seconds) {
        totalDurationMs = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (points.size() < 2 || marker == null) return;
        main.removeCallbacks(step);
        moving = true;
        startTime = SystemClock.uptimeMillis();
        main.post(step);
    }

    public void stopMove() {
        moving = false;
        main.removeCallbacks(step);
    }

    public void setRotate(float rotate) {
        if (marker != null) marker.setRotateAngle(360f - rotate);
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public void setVisible(boolean visible) {
        if (marker != null) marker.setVisible(visible);
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public void destroy() {
        removeMarker();
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public interface MoveListener {
        void move(double distance);
    }
}

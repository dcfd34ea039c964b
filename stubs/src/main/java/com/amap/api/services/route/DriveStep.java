// Stand-in for the AMap search SDK (com.amap.api.services.route.DriveStep): one leg of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private final float distance;
    private final float duration;
    private final List<LatLonPoint> polyline;
    private final String instruction;

    public DriveStep(float distance, float duration, List<LatLonPoint> polyline, String instruction) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = new ArrayList<>(polyline);
        this.instruction = instruction;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getInstruction() {
        return instruction;
    }
}

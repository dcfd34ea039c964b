// Stand-in for the AMap search SDK (com.amap.api.services.route.DrivePath): one drive route found.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final String strategy;
    private final float distance;
    private final long duration;
    private final float tollDistance;
    private final float tolls;
    private final int totalTrafficlights;
    private final List<DriveStep> steps;

    public DrivePath(String strategy, List<DriveStep> steps, float tollDistance, float tolls, int totalTrafficlights) {
        this.strategy = strategy;
        this.steps = new ArrayList<>(steps);
        float d = 0;
        float t = 0;
        for (DriveStep s : steps) {
            d += s.getDistance();
            t += s.getDuration();
        }
        this.distance = d;
        this.duration = Math.round(t);
        this.tollDistance = tollDistance;
        this.tolls = tolls;
        this.totalTrafficlights = totalTrafficlights;
    }

    public String getStrategy() {
        return strategy;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public float getTollDistance() {
        return tollDistance;
    }

    public float getTolls() {
        return tolls;
    }

    public int getTotalTrafficlights() {
        return totalTrafficlights;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}

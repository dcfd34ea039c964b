// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapNaviPath): a calculated drive route.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final List<NaviLatLng> wayPoints;
    private final NaviLatLng startPoint;
    private final NaviLatLng endPoint;
    private final int allLength;
    private final int allTime;
    private final int strategy;

    /**
     * @param coordList the line from start to end, through the way points
     * @param allLength metres
     * @param allTime   seconds
     */
    public AMapNaviPath(List<NaviLatLng> coordList, List<NaviLatLng> wayPoints, int allLength, int allTime, int strategy) {
        this.coordList = Collections.unmodifiableList(new ArrayList<>(coordList));
        this.wayPoints = wayPoints == null ? Collections.<NaviLatLng>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(wayPoints));
        this.startPoint = coordList.get(0);
        this.endPoint = coordList.get(coordList.size() - 1);
        this.allLength = allLength;
        this.allTime = allTime;
        this.strategy = strategy;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoints;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getStrategy() {
        return strategy;
    }
}

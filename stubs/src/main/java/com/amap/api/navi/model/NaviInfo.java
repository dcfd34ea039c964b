// Stand-in for the AMap SDK (com.amap.api.navi.model.NaviInfo): progress of a running navigation.
package com.amap.api.navi.model;

public class NaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;
    private int curStepRetainDistance;
    private int curStepRetainTime;
    private int curStep;
    private String currentRoadName = "";
    private String nextRoadName = "";
    private int currentSpeed;
    private NaviLatLng coord;
    private int iconType;
    private int naviType;

    public NaviInfo() {
    }

    /** Metres to the destination. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    /** Seconds to the destination. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public void setCurStepRetainDistance(int curStepRetainDistance) {
        this.curStepRetainDistance = curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public void setCurStepRetainTime(int curStepRetainTime) {
        this.curStepRetainTime = curStepRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public void setCurStep(int curStep) {
        this.curStep = curStep;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public void setCoord(NaviLatLng coord) {
        this.coord = coord;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getNaviType() {
        return naviType;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }
}

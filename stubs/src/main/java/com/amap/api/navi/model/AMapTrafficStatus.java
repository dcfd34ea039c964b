// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapTrafficStatus): traffic on a stretch of the route.
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    /** 0 unknown, 1 smooth, 2 slow, 3 jam, 4 very jammed. */
    private final int status;
    private final int length;

    public AMapTrafficStatus(int status, int length) {
        this.status = status;
        this.length = length;
    }

    public int getStatus() {
        return status;
    }

    public int getLength() {
        return length;
    }
}

// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapCalcRouteResult): outcome of a route request.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final String errorDetail;
    private final int calcRouteType;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, String errorDescription, String errorDetail, int calcRouteType, int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.calcRouteType = calcRouteType;
        this.routeid = routeid;
    }

    /** 0 = success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    /** 0 = drive. */
    public int getCalcRouteType() {
        return calcRouteType;
    }

    public int[] getRouteid() {
        return routeid;
    }
}

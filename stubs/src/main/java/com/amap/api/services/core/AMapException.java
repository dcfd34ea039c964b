// Stand-in for the AMap search SDK (com.amap.api.services.core.AMapException): search error codes.
// Unchecked here: the app holds code of two SDK generations, one catching it around
// `new RouteSearch/DistanceSearch(ctx)` and one calling those constructors without try.
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException";

    private final int errorCode;

    public AMapException(String message) {
        this(message, 0);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }
}

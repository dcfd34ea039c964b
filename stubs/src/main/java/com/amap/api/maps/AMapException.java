// Stand-in for the AMap SDK (com.amap.api.maps.AMapException): failure of a map/navi SDK call.
package com.amap.api.maps;

public class AMapException extends Exception {
    public static final String ERROR_PRIVACY = "\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4\u63a5\u53e3";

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
